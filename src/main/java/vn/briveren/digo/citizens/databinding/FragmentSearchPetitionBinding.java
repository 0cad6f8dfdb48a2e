/*
 * Exposes the views of R.layout.fragment_search_petition as public final fields, and gives static
 * entry points that either inflate that layout or wrap a view tree that already exists. The
 * constructor only stores the views a subclass hands it, so each field is set once and never
 * changes. Overloads without a component argument delegate to the deprecated ones, passing
 * DataBindingUtil's default component.
 */
package vn.briveren.digo.citizens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rey.material.widget.Spinner;

import vn.briveren.digo.citizens.R;

public abstract class FragmentSearchPetitionBinding extends ViewDataBinding {
  /**
   * The non-null annotations promise callers a view for each field; the constructor stores what it
   * receives and does not check it.
   */
  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final EditText edtKeyword;

  @NonNull
  public final TextView errMsg;

  @NonNull
  public final ImageView expandClose;

  @NonNull
  public final ImageView filterExpand;

  @NonNull
  public final LinearLayoutCompat filterPanelExtraConditions;

  @NonNull
  public final TextView frMainNewsTvProvince;

  /**
   * Declared as plain View, so code that needs a specific widget type here must cast it.
   */
  @NonNull
  public final View frPeFilterFrom;

  @NonNull
  public final View frPeFilterTo;

  @NonNull
  public final LinearLayoutCompat frPeTimeRangePicker;

  @NonNull
  public final Button ivBack;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout lnNotfound;

  @NonNull
  public final RecyclerView rcvListALLPetition;

  /**
   * The six filter spinners are com.rey.material widgets rather than android.widget.Spinner, so
   * their adapter and listener calls follow that library's API.
   */
  @NonNull
  public final Spinner spnFilterChuyenmuc;

  @NonNull
  public final Spinner spnFilterDiaban;

  @NonNull
  public final Spinner spnFilterHinhthuc;

  @NonNull
  public final Spinner spnFilterLoaiyeucau;

  @NonNull
  public final Spinner spnFilterTiendo;

  @NonNull
  public final Spinner spnFilterTrangthai;

  @NonNull
  public final SwipeRefreshLayout swipeReloadListPetition;

  @NonNull
  public final TextView tvTotal;

  /**
   * Views must arrive in exactly this parameter order. Fields of the same type, such as the six
   * spinners, would compile if swapped but would silently bind the wrong views.
   */
  protected FragmentSearchPetitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSearch, EditText edtKeyword, TextView errMsg, ImageView expandClose,
      ImageView filterExpand, LinearLayoutCompat filterPanelExtraConditions, TextView
      frMainNewsTvProvince, View frPeFilterFrom, View frPeFilterTo, LinearLayoutCompat
      frPeTimeRangePicker, Button ivBack, ImageView ivSort, LinearLayout lnNotfound, RecyclerView
      rcvListALLPetition, Spinner spnFilterChuyenmuc, Spinner spnFilterDiaban, Spinner
      spnFilterHinhthuc, Spinner spnFilterLoaiyeucau, Spinner spnFilterTiendo, Spinner
      spnFilterTrangthai, SwipeRefreshLayout swipeReloadListPetition, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.edtKeyword = edtKeyword;
    this.errMsg = errMsg;
    this.expandClose = expandClose;
    this.filterExpand = filterExpand;
    this.filterPanelExtraConditions = filterPanelExtraConditions;
    this.frMainNewsTvProvince = frMainNewsTvProvince;
    this.frPeFilterFrom = frPeFilterFrom;
    this.frPeFilterTo = frPeFilterTo;
    this.frPeTimeRangePicker = frPeTimeRangePicker;
    this.ivBack = ivBack;
    this.ivSort = ivSort;
    this.lnNotfound = lnNotfound;
    this.rcvListALLPetition = rcvListALLPetition;
    this.spnFilterChuyenmuc = spnFilterChuyenmuc;
    this.spnFilterDiaban = spnFilterDiaban;
    this.spnFilterHinhthuc = spnFilterHinhthuc;
    this.spnFilterLoaiyeucau = spnFilterLoaiyeucau;
    this.spnFilterTiendo = spnFilterTiendo;
    this.spnFilterTrangthai = spnFilterTrangthai;
    this.swipeReloadListPetition = swipeReloadListPetition;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static FragmentSearchPetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers need not supply one. attachToRoot decides whether
    // the new views join root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchPetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated root view.
    return ViewDataBinding.<FragmentSearchPetitionBinding>inflateInternal(inflater, R.layout.fragment_search_petition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchPetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchPetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the returned root gets no parent layout parameters
    // until the caller adds it somewhere.
    return ViewDataBinding.<FragmentSearchPetitionBinding>inflateInternal(inflater, R.layout.fragment_search_petition, null, false, component);
  }

  public static FragmentSearchPetitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchPetitionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_search_petition; the cast narrows the base
    // result to this type.
    return (FragmentSearchPetitionBinding)bind(component, view, R.layout.fragment_search_petition);
  }
}
