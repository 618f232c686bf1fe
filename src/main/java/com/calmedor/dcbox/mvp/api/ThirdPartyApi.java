/*
 * Declares an empty public class with no fields or methods.
 */
package com.calmedor.dcbox.mvp.api;

public class ThirdPartyApi {
}
