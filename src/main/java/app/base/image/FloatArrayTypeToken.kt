package app.base.image

import c.e.c.d0.a

/**
 * Subclassing keeps FloatArray? readable at runtime for parsing the saved matrix.
 */
class FloatArrayTypeToken : a<FloatArray?>()
