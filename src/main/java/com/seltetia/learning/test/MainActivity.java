/*
 * Declares an activity that inherits all its behavior from Capacitor's BridgeActivity and adds
 * nothing of its own.
 */
package com.seltetia.learning.test;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
