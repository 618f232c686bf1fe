/*
 * An empty marker type with no fields, so an instance carries only its type.
 */
package com.calmedor.dcbox.mirupeeevent;

public class FinishMemberCardListActivity {
}
