/*
 * Static string helpers that join values with Java string concatenation, so null arguments appear
 * as "null" and objects appear through their toString. The StringBuilder helpers append to the
 * caller's builder in place and return its whole contents, not just the appended part.
 */
package app.util;

import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {
    public static String concatUri(String prefix,  Uri uri){
        return prefix + uri;
    }
    public static String concatInt(String prefix,  int value){
        return prefix + value;
    }


    public static String concatFragment(String prefix,  Fragment fragment, String suffix){
        return prefix + fragment + suffix;
    }

    public static String concatThree(String first,  String second, String third){
        return first + second + third;
    }
    public static float mapRange(float value, float srcStart, float srcEnd, float destStart){
        // srcEnd acts as a multiplier rather than an end point, and destStart acts as an offset:
        // mapRange(5, 2, 3, 10) gives (5 - 2) * 3 + 10 = 19.
        return (value - srcStart) * srcEnd + destStart;
    }


    public static String concatPair(String prefix,  String xml){
        return prefix + xml;
    }
    public static String appendTwo(StringBuilder builder, String line, String count){
        builder.append(line).append(count);
        return builder.toString();
    }
    public static String appendRecyclerState(RecyclerView recyclerView, StringBuilder builder){
        // Starts with a space, then prints the view, its adapter, its layout manager and its
        // context through toString; a missing adapter or layout manager shows as null.
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }


    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix){
        builder.append(parser.getPositionDescription()).append(suffix);
        return builder.toString();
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
    public static StringBuilder newCheckedBuilder(TextView view,String expressionName){
        Intrinsics.checkNotNullExpressionValue(view, expressionName);
        // A null view makes that check throw, so no builder is returned.
        return new StringBuilder();
    }
}
