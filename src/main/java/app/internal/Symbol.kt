package app.internal

/**
 * A named marker value, told apart by identity; it prints as <NAME>.
 */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
