// Stand-in for Sophix PatchLoadStatusListener: patch load outcome.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
