package app.gson.types;

import com.google.gson.JsonObject;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 用于解析嵌套列表JSON的类型定义
 * 为什么需要定义？
 * 如果JSON的嵌套结构是这样：
 *
 * [
 *  [
 *  { "name": "abc", "age":12, ...},
 *  { "name": "abc", "age":12, ...}
 *  ],
 *  [
 *  { "name": "abc", "age":12, ...},
 *  { "name": "abc", "age":12, ...}
 *  ]
 * ]
 * 由于带有泛型的集合在运行时会被擦除，无法绑定实际对应类型，所以通过这个TypeToken子类保留ArrayList<ArrayList<JsonObject>>的完整类型
 */
public final class NestedModelListType extends TypeToken<ArrayList<ArrayList<JsonObject>>> {
}
