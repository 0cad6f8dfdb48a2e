/*
 * Abstract base for a history card binding: it keeps the text views for action, date and user that
 * a subclass hands to the constructor, and the History that the subclass setter stores and
 * getHistory returns.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import vn.briveren.digo.citizens.module.allpetition.model.History;

public abstract class LayoutPeDetailHistoryCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHistoryAction;

  @NonNull
  public final TextView tvHistoryDate;

  @NonNull
  public final TextView tvHistoryUser;

  /**
   * Null until setHistory runs; the subclass reads it in executeBindings to fill the three views.
   */
  @Bindable
  protected History mHistory;

  protected LayoutPeDetailHistoryCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvHistoryAction, TextView tvHistoryDate, TextView tvHistoryUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHistoryAction = tvHistoryAction;
    this.tvHistoryDate = tvHistoryDate;
    this.tvHistoryUser = tvHistoryUser;
  }

  public abstract void setHistory(@Nullable History history);

  @Nullable
  public History getHistory() {
    return mHistory;
  }
}
