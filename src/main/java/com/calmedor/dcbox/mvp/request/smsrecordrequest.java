/*
 * Empty request class with no fields, constructors or methods.
 */
package com.calmedor.dcbox.mvp.request;

public class smsrecordrequest {
}
