/*
 * Type token keeping the nested SimpleLatLng list's full generic type for Gson parsing.
 */
package app.gson.types;

import com.google.gson.reflect.TypeToken;
import com.bralatro.pf5.model.SimpleLatLng;

import java.util.ArrayList;

public final class NestedSimpleLatLngListType extends TypeToken<ArrayList<ArrayList<SimpleLatLng>>> {
}
