/*
 * Uses every FoodAdvice default unchanged: all flags on, combined verdict.
 */
package com.ixdelix.caloriemodule.view.sugarLoad.config

internal class SafeFoodAdvice : FoodAdvice
