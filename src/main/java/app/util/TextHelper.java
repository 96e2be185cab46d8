package app.util;

import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;

/**
 * Java string concatenation writes a null argument as "null" instead of throwing.
 */
public class TextHelper {
    public static String concatUri(String str1,  Uri uri){
        return str1 + uri;
    }
    public static String concatInt(String str1,  int value){
        return str1 + value;
    }


    public static String concatFragment(String str1,  Fragment fragment, String str2){
        return str1 + fragment + str2;
    }

    public static String concatThree(String str1,  String str2, String str3){
        return str1 + str2 + str3;
    }
    /**
     * srcEnd works as a multiplier, not an end point. For value 5, srcStart 2, srcEnd 3 and
     * destStart 1: (5 - 2) * 3 + 1 = 10.
     */
    public static float mapRange(float value, float srcStart, float srcEnd, float destStart){
        return (value - srcStart) * srcEnd + destStart;
    }


    public static String concatPair(String strprint,  String xml){
        return strprint + xml;
    }
    /**
     * Appends to the caller's builder, so the added text stays there after return. The returned
     * string is a snapshot.
     */
    public static String appendTwo(StringBuilder strb, String line, String count){
        strb.append(line).append(count);
        return strb.toString();
    }
    public static String appendRecyclerState(RecyclerView recyclerView, StringBuilder strb){
        strb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return strb.toString();
    }


    public static String appendParserPosition(XmlPullParser parser, StringBuilder strprint, String strb){
        strprint.append(parser.getPositionDescription()).append(strb);
        return strprint.toString();
    }
    public static StringBuilder newBuilderWith(String name,String count){
        return new StringBuilder().append(name).append(count);
    }
    public static StringBuilder startBuilder(String name){
        return new StringBuilder().append(name);
    }
    /**
     * Calls Intrinsics.checkNotNullExpressionValue with the view and the name before returning a new empty builder.
     */
    public static StringBuilder newCheckedBuilder(TextView view,String imageResource){
        Object ref1 = view;
        Intrinsics.checkNotNullExpressionValue(ref1, imageResource);
        return new StringBuilder();
    }
}
