/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.meltanor.quickframe.view;

class EmptyStub {
}
