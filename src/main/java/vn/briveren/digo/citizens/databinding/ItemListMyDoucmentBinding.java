/*
 * Stores seven views of a list row, plus a MyDocument that a subclass supplies through
 * setMyDocument. The views are fixed at construction, while the document can be replaced later.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import vn.briveren.digo.citizens.model.mydocument.MyDocument;

public abstract class ItemListMyDoucmentBinding extends ViewDataBinding {
  /**
   * A LinearLayoutCompat; the other six view fields are AppCompatTextView, so text calls apply to
   * them and not to this row.
   */
  @NonNull
  public final LinearLayoutCompat rowDateResultItemSearchDocument;

  @NonNull
  public final AppCompatTextView tvCodeDocItemSearchDocument;

  @NonNull
  public final AppCompatTextView tvContentItemSearchDocument;

  @NonNull
  public final AppCompatTextView tvLabelResultItemsSearchDocument;

  @NonNull
  public final AppCompatTextView tvNameItemSearchDocument;

  @NonNull
  public final AppCompatTextView tvStatusLabelItemSearchDocument;

  @NonNull
  public final AppCompatTextView tvTimeItemSearchDocument;

  /**
   * Protected, so only this class, its subclasses and the package can read the stored document.
   */
  @Bindable
  protected MyDocument mMyDocument;

  /**
   * The six AppCompatTextView parameters share a type, so swapping two of them compiles but binds
   * the wrong views.
   */
  protected ItemListMyDoucmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rowDateResultItemSearchDocument, AppCompatTextView tvCodeDocItemSearchDocument,
      AppCompatTextView tvContentItemSearchDocument, AppCompatTextView tvLabelResultItemsSearchDocument,
      AppCompatTextView tvNameItemSearchDocument, AppCompatTextView tvStatusLabelItemSearchDocument,
      AppCompatTextView tvTimeItemSearchDocument) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowDateResultItemSearchDocument = rowDateResultItemSearchDocument;
    this.tvCodeDocItemSearchDocument = tvCodeDocItemSearchDocument;
    this.tvContentItemSearchDocument = tvContentItemSearchDocument;
    this.tvLabelResultItemsSearchDocument = tvLabelResultItemsSearchDocument;
    this.tvNameItemSearchDocument = tvNameItemSearchDocument;
    this.tvStatusLabelItemSearchDocument = tvStatusLabelItemSearchDocument;
    this.tvTimeItemSearchDocument = tvTimeItemSearchDocument;
  }

  /**
   * The nullable parameter lets a row be bound with no document.
   */
  public abstract void setMyDocument(@Nullable MyDocument myDocument);
}
