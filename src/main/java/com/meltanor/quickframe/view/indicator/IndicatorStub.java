/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.meltanor.quickframe.view.indicator;

class IndicatorStub {
}
