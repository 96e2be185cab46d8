/*
 * Type token keeping ArrayList of NodeListItem's full generic type for Gson parsing.
 */
package app.gson.types;

import com.google.gson.reflect.TypeToken;
import com.bralatro.pf5.model.NodeListItem;

import java.util.ArrayList;

public final class NodeListItemListType extends TypeToken<ArrayList<NodeListItem>> {
}
