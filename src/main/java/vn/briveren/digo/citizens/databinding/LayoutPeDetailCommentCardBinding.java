/*
 * Abstract base for a comment card binding: it keeps the text views for content, date and user
 * that a subclass hands to the constructor, and the Comment that the subclass setter stores and
 * getComment returns.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import vn.briveren.digo.citizens.module.allpetition.model.Comment;

public abstract class LayoutPeDetailCommentCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommentUser;

  /**
   * Null until setComment runs; the subclass reads it in executeBindings to fill the three views.
   */
  @Bindable
  protected Comment mComment;

  protected LayoutPeDetailCommentCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCommentContent, TextView tvCommentDate, TextView tvCommentUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommentContent = tvCommentContent;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentUser = tvCommentUser;
  }

  public abstract void setComment(@Nullable Comment comment);

  @Nullable
  public Comment getComment() {
    return mComment;
  }
}
