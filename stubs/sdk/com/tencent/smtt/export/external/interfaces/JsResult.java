// Stand-in for the X5 JsResult: the answer to a JavaScript alert/confirm.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();
}
