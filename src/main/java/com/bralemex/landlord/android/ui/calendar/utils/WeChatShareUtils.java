/*
 * Shares a local image file to WeChat. buildImageRequest checks that the file exists, wraps its
 * path in an image message and picks the scene, and shareImage sends the result through the
 * application's wxApi.
 */
package com.bralemex.landlord.android.ui.calendar.utils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.bralemex.landlord.android.MyApplication;
import com.bralemex.landlord.android.util.ToastUtils2;

import java.io.File;

public class WeChatShareUtils {

  public static SendMessageToWX.Req buildImageRequest(int scene, String path) {

    SendMessageToWX.Req req = null;

    File targetFile = new File(path);
    if (!targetFile.exists()) {
      // For a missing file the user sees a toast and null is returned, so shareImage sends
      // nothing.
      ToastUtils2.showToast("图片不存在");
      return null;
    }

    WXImageObject imageObject = new WXImageObject();
    imageObject.setImagePath(path);

    WXMediaMessage msg = new WXMediaMessage();
    msg.mediaObject = imageObject;

    req = new SendMessageToWX.Req();
    req.transaction = generateTransaction("img");

    req.message = msg;
    // Scene 0 posts to the timeline; any other value sends to a chat session.
    req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

    return req;
  }

  public static String generateTransaction(String type) {
    // A null type yields the bare millisecond timestamp; "img" yields "img" followed by it.
    return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
  }

  public static void shareImage(int scene, String path) {
    SendMessageToWX.Req req = buildImageRequest(scene, path);
    if (req != null) {
      MyApplication.getInstance().wxApi.sendReq(req);
    }
  }
}
