package app.ble.map;

import android.widget.ImageView;

import com.bralatro.pf5.map.NoteActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Two-argument callable bound to a NoteActivity. getSignature() gives the JVM descriptor of loadLargerImage,
 * which takes an ImageView and a String and returns void.
 */
public final class LoadLargerImageReference extends FunctionReference implements Function2 {
    public LoadLargerImageReference(NoteActivity noteActivity) {
        super(2, noteActivity);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(NoteActivity.class);
    }

    @Override
    public final String getSignature() {
        return "loadLargerImage(Landroid/widget/ImageView;Ljava/lang/String;)V";
    }

    @Override
    public final String getName() {
        return "loadLargerImage";
    }

    @Override
    public Object invoke(Object imageView, Object path) {
        // Forwards both arguments, cast to ImageView and String, with the bound activity as
        // receiver.
        NoteActivity.loadImageFor((NoteActivity) receiver, (ImageView) imageView, (String) path);
        return Unit.INSTANCE;
    }
}
