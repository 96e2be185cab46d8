/*
 * Gson type token for a nullable FloatArray, used to parse saved matrices.
 */
package app.base.image

import com.google.gson.reflect.TypeToken

class FloatArrayTypeToken : TypeToken<FloatArray?>()
