package io.refiner.shared

import com.microsoft.clarity.nf.a
import com.microsoft.clarity.yc.b

/**
 * The b.f call receives this instance before any reader can see it.
 */
actual val platformModule: a = a(false).also { b.f.invoke(it) }
