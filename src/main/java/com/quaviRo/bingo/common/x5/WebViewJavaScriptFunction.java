/*
 * Callback contract with one method that receives a single String argument.
 */
package com.quaviRo.bingo.common.x5;

public interface WebViewJavaScriptFunction {

    void onJsFunctionCalled(String data);
}
