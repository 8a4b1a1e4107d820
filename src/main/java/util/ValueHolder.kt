package util

/**
 * Holds one value given at construction; Java callers read it as the field value.
 */
class ValueHolder(@JvmField val value: Any?)
