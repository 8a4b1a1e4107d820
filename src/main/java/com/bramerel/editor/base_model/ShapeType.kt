/*
 * Lists drawable shape variants and sorts them with three extension checks for stroke, rounding
 * and corner support.
 */
package com.bramerel.editor.base_model

enum class ShapeType {
    CIRCLE,
    CIRCLE_STROKE,
    SQUARE,
    SQUARE_STROKE,
    SQUARE_ROUNDED,
    RECTANGLE,
    RECTANGLE_STROKE,
    RECTANGLE_ROUNDED,
    TRIANGLE,
    TRIANGLE_STROKE,
    TRIANGLE_ROUNDED
}

/**
 * True only for the three ROUNDED variants.
 */
fun ShapeType.initialRoundedCorner(): Boolean {
    return this == ShapeType.SQUARE_ROUNDED
            || this == ShapeType.TRIANGLE_ROUNDED
            || this == ShapeType.RECTANGLE_ROUNDED
}

/**
 * True only for the four STROKE variants; filled and rounded shapes return false.
 */
fun ShapeType.isOnlyStroke(): Boolean {
    return this == ShapeType.CIRCLE_STROKE || this == ShapeType.SQUARE_STROKE || this == ShapeType.RECTANGLE_STROKE || this == ShapeType.TRIANGLE_STROKE
}

/**
 * Both circle variants return false; every square, rectangle and triangle variant returns true.
 */
fun ShapeType.isCornerAllowed(): Boolean {
    return this != ShapeType.CIRCLE && this != ShapeType.CIRCLE_STROKE
}
