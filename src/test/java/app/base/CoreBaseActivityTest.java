package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.bralatro.HMAI.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import f.b.k.v;

@RunWith(RobolectricTestRunner.class)
public class CoreBaseActivityTest {
    public static class Screen extends BaseActivity {
    }

    private static Screen start(int language) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("bralatro_sp", 0).edit().putInt("language", language).commit();
        return Robolectric.buildActivity(Screen.class).setup().get();
    }

    @Test
    public void savedLanguageIsAppliedToTheScreen() {
        Screen chinese = start(1);
        assertEquals("zh", chinese.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("正在连接 PF5…", chinese.getString(R.string.ble_connecting, "PF5"));

        Screen english = start(2);
        assertEquals("Connecting PF5…", english.getString(R.string.ble_connecting, "PF5"));
    }

    @Test
    public void connectingProgressShowsTheDeviceUntilDismissed() {
        Screen screen = start(0);
        v.a(screen, "PF5-1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Connecting PF5-1…", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
        v.a(screen);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inputDialogStaysUntilTheCallbackDismissesIt() {
        Screen screen = start(0);
        List<String> typed = new ArrayList<>();
        v.a(screen, "Name", "Enter a name", (dialog, edt) -> {
            typed.add(edt.getText().toString());
            if (typed.size() == 2) {
                dialog.dismiss();
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edt = dialog.findViewById(ViewIds.edt);
        assertEquals("Enter a name", edt.getHint().toString());

        edt.setText("first");
        dialog.findViewById(R.id.alertPositiveBtn).performClick();
        assertTrue(dialog.isShowing());
        edt.setText("second");
        dialog.findViewById(R.id.alertPositiveBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("first", "second"), typed);
    }
}
