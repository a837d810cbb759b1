/*
 * Gives the menu picker layout typed access to its six views: a toolbar, two RecyclerViews, two
 * FrameLayouts and a Button. Each is a final field set once by the constructor. inflate takes a
 * parent and an attach flag and passes them, with the default component, through
 * inflateWithComponent to inflateInternal, whose result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualafen.pelteria.R;

public abstract class CytaLixFragmentBinding extends ViewDataBinding {

  public final Button btDone;

  public final FrameLayout flDone;

  public final FrameLayout flFindPelteria;

  public final RecyclerView rvAccounts;

  public final RecyclerView rvDates;

  public final Toolbar tbCytaLix;

  protected CytaLixFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btDone, FrameLayout flDone, FrameLayout flFindPelteria, RecyclerView rvAccounts,
      RecyclerView rvDates, Toolbar tbCytaLix) {
    // Parameter order is btDone, flDone, flFindPelteria, rvAccounts, rvDates, tbCytaLix. Two
    // FrameLayout and two RecyclerView parameters share types, so swapped arguments still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.btDone = btDone;
    this.flDone = flDone;
    this.flFindPelteria = flFindPelteria;
    this.rvAccounts = rvAccounts;
    this.rvDates = rvDates;
    this.tbCytaLix = tbCytaLix;
  }

  public static CytaLixFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CytaLixFragmentBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Given a parent with attachToRoot false, the root takes its layout parameters from that
    // parent without being added to it.
    return (CytaLixFragmentBinding) inflateInternal(
        inflater, R.layout.fragment_menu_picker, root, attachToRoot, component);
  }
}
