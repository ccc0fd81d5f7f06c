package x3

object m_2 {
	fun f(a: Float, b: Float): Float = minOf(a, b)

	fun c(a: Float, b: Float): Float = maxOf(a, b)
}
