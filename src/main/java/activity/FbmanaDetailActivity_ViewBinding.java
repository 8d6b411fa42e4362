/*
 * Binds FbmanaDetailActivity.titleText to the view with id tv_abtitle, looked up under the
 * activity's decor view unless another root is given. unbind clears that field again.
 */
package activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbetix.dicooker.R;

public class FbmanaDetailActivity_ViewBinding implements Unbinder {
  private FbmanaDetailActivity target;

  @UiThread
  public FbmanaDetailActivity_ViewBinding(FbmanaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FbmanaDetailActivity_ViewBinding(FbmanaDetailActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_abtitle, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FbmanaDetailActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
  }
}
