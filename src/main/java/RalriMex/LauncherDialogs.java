/*
 * Shows one message dialog at a time over the activity held by the shared bridge state. The dialog
 * has one button that opens a store page or a link, and another that can end the process. The
 * single shared instance keeps the current dialog and a cancelled flag between calls. show does
 * nothing until the bridge marks the game initialized, or when its activity is null or destroyed.
 */
package RalriMex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDialog;

import com.appsflyer.AppHolder;

import velleTix.BridgeState;

/**
 * 弹窗管理类
 */
public class LauncherDialogs {
  /**
   * Created eagerly in the static block, so every caller of getInstance shares the same dialog
   * references and cancelled flag.
   */
  private static final LauncherDialogs INSTANCE;
  private Dialog alertDialog = null;
  private AppCompatDialog appCompatDialog = null;
  /**
   * Set only when a dialog is cancelled with exitOnDismiss false, and never reset here, so every
   * later show call returns early for the life of the process.
   */
  private boolean cancelled = false;

  static {
     INSTANCE = new LauncherDialogs();

  }

  public static LauncherDialogs getInstance() {
    return INSTANCE;
  }

  private LauncherDialogs() {
  }

  /**
   * Picks a target by priority. A non-empty package name opens its store page; otherwise a
   * non-empty URL is started as an intent; otherwise this app's own store page opens. Any
   * exception, such as no activity handling the intent, is printed and swallowed so the click
   * cannot crash.
   */
  private void openTarget(final Activity activity, final String pkg, final String url) {
    try {
      if (!TextUtils.isEmpty(pkg)) {
        ixraRen.CommonUtils.openStorePage(activity, pkg, SdkFacade.getInstance().getNetOptTrackingId());
      } else if (!TextUtils.isEmpty(url)) {
        Intent i = new Intent(NjVGPhg_legend.StringDecoder.decode(new byte[]{},""), Uri.parse(url));
        activity.startActivity(i);

      } else {
        ixraRen.CommonUtils.openStorePage(activity, utils.AppUtils.getAppId(AppHolder.getContext()), SdkFacade.getInstance().getNetOptTrackingId());
      }
    } catch (Exception e) {
      e.printStackTrace();

    }

  }

  public void show(final String message, final boolean exitOnDismiss, final String packageName,
      final String url) {
    if (!BridgeState.getInstance().gameInitialized) {
      return;
    }

    if (cancelled) {
      return;
    }
    String shownMessage = TextUtils.isEmpty(message) ? NjVGPhg_legend.StringDecoder.decode(new byte[]{},"") : message;
    final Activity activity=BridgeState.getInstance().getActivity();
    if (activity==null){
      return;
    }
    if (activity.isDestroyed()){
      return;
    }

    if (activity instanceof Activity){
      // A dialog that is still showing blocks a new one, so repeated calls while it is visible do
      // not stack dialogs.
      if (this.alertDialog!=null&&this.alertDialog.isShowing()){
        return;
      }
      if (this.appCompatDialog!=null&&this.appCompatDialog.isShowing()){
        return;
      }
      AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(activity);
      alertDialogBuilder.setMessage(shownMessage);
      alertDialogBuilder.setPositiveButton(NjVGPhg_legend.StringDecoder.decode(new byte[]{},""), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          openTarget(activity, packageName, url);

        }

      });
      alertDialogBuilder.setNeutralButton(NjVGPhg_legend.StringDecoder.decode(new byte[]{},""), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          // A button click dismisses rather than cancels, so cancelled stays false and later calls
          // can show the dialog again unless the process exits.
          if (exitOnDismiss) {
            System.exit(0);
          }
        }

      });
      // Back press or an outside touch cancels the dialog. With exitOnDismiss the process ends;
      // otherwise the flag suppresses all later dialogs.
      alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
          if (exitOnDismiss){
            System.exit(0);
          }else {
            cancelled=true;
          }

        }

      });
      this.alertDialog=alertDialogBuilder.create();
      this.alertDialog.show();
    }else {
      androidx.appcompat.app.AlertDialog.Builder appCompatDialogBuilder=new androidx.appcompat.app.AlertDialog.Builder(activity);
      appCompatDialogBuilder.setMessage(shownMessage);
      appCompatDialogBuilder.setPositiveButton(NjVGPhg_legend.StringDecoder.decode(new byte[]{},""), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          openTarget(activity, packageName, url);

        }

      });
      appCompatDialogBuilder.setNeutralButton(NjVGPhg_legend.StringDecoder.decode(new byte[]{},""), new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          if (exitOnDismiss) {
            System.exit(0);
          }
        }

      });
      appCompatDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
          if (exitOnDismiss){
            System.exit(0);
          }else {
            cancelled=true;
          }

        }

      });
      this.appCompatDialog=appCompatDialogBuilder.create();
      this.appCompatDialog.show();
    }
  }
}
