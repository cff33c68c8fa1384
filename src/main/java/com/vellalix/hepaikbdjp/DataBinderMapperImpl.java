/*
 * Resolves data-binding objects for this app's seven layouts. A static SparseIntArray turns each
 * layout resource id into a small local id. getDataBinder switches on that local id and checks the
 * view's tag before building the matching BindingImpl, while getLayoutId goes the other way, from
 * a tag string to a resource id. collectDependencies returns the mappers of three other modules so
 * their layouts can be resolved too.
 */
package com.vellalix.hepaikbdjp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellalix.hepaikbdjp.databinding.R0f11fb01186d7927ed019d56BindingImpl;
import com.vellalix.hepaikbdjp.databinding.R15f16f2a2dd4598b410df00dBindingImpl;
import com.vellalix.hepaikbdjp.databinding.RAe6cbfd9e53fce74ed87ddb7BindingImpl;
import com.vellalix.hepaikbdjp.databinding.RB324cbd7cbb63ce2851c72bfBindingImpl;
import com.vellalix.hepaikbdjp.databinding.RD65400b9af8065f8ddb1777aBindingImpl;
import com.vellalix.hepaikbdjp.databinding.RDd4b5fc099a81b379658db90BindingImpl;
import com.vellalix.hepaikbdjp.databinding.RF9aa261d72791eec6f7c376dBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 7 and none is 0, because SparseIntArray.get returns 0 for an absent
   * key and callers read 0 as a layout that is not handled here.
   */
  private static final int LAYOUT_RAE6CBFD9E53FCE74ED87DDB7 = 3;

  private static final int LAYOUT_RF9AA261D72791EEC6F7C376D = 7;

  private static final int LAYOUT_RDD4B5FC099A81B379658DB90 = 6;

  private static final int LAYOUT_RD65400B9AF8065F8DDB1777A = 5;

  private static final int LAYOUT_RB324CBD7CBB63CE2851C72BF = 4;

  private static final int LAYOUT_R15F16F2A2DD4598B410DF00D = 2;

  private static final int LAYOUT_R0F11FB01186D7927ED019D56 = 1;

  /**
   * Filled once in the static block below, with each of the seven layout resources mapped to one
   * local id.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r_0f11fb01186d7927ed019d56, LAYOUT_R0F11FB01186D7927ED019D56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r_15f16f2a2dd4598b410df00d, LAYOUT_R15F16F2A2DD4598B410DF00D);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r_ae6cbfd9e53fce74ed87ddb7, LAYOUT_RAE6CBFD9E53FCE74ED87DDB7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r_b324cbd7cbb63ce2851c72bf, LAYOUT_RB324CBD7CBB63CE2851C72BF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r_d65400b9af8065f8ddb1777a, LAYOUT_RD65400B9AF8065F8DDB1777A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r_dd4b5fc099a81b379658db90, LAYOUT_RDD4B5FC099A81B379658DB90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r_f9aa261d72791eec6f7c376d, LAYOUT_RF9AA261D72791EEC6F7C376D);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in the table, so the lookup yields 0, the branch is
    // skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant it was inflated from; with no tag the binding
      // cannot be chosen, so a missing tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_R0F11FB01186D7927ED019D56: {
          // The tag must equal the exact string stored in InnerLayoutIdLookup; any other tag for
          // this layout throws instead of binding a mismatched view.
          if ("layout/r_0f11fb01186d7927ed019d56_0".equals(tag)) {
            return new R0f11fb01186d7927ed019d56BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r_0f11fb01186d7927ed019d56 is invalid. Received: " + tag);
        }
        case  LAYOUT_R15F16F2A2DD4598B410DF00D: {
          if ("layout/r_15f16f2a2dd4598b410df00d_0".equals(tag)) {
            return new R15f16f2a2dd4598b410df00dBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r_15f16f2a2dd4598b410df00d is invalid. Received: " + tag);
        }
        case  LAYOUT_RAE6CBFD9E53FCE74ED87DDB7: {
          if ("layout/r_ae6cbfd9e53fce74ed87ddb7_0".equals(tag)) {
            return new RAe6cbfd9e53fce74ed87ddb7BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r_ae6cbfd9e53fce74ed87ddb7 is invalid. Received: " + tag);
        }
        case  LAYOUT_RB324CBD7CBB63CE2851C72BF: {
          if ("layout/r_b324cbd7cbb63ce2851c72bf_0".equals(tag)) {
            return new RB324cbd7cbb63ce2851c72bfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r_b324cbd7cbb63ce2851c72bf is invalid. Received: " + tag);
        }
        case  LAYOUT_RD65400B9AF8065F8DDB1777A: {
          if ("layout/r_d65400b9af8065f8ddb1777a_0".equals(tag)) {
            return new RD65400b9af8065f8ddb1777aBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r_d65400b9af8065f8ddb1777a is invalid. Received: " + tag);
        }
        case  LAYOUT_RDD4B5FC099A81B379658DB90: {
          if ("layout/r_dd4b5fc099a81b379658db90_0".equals(tag)) {
            return new RDd4b5fc099a81b379658db90BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r_dd4b5fc099a81b379658db90 is invalid. Received: " + tag);
        }
        case  LAYOUT_RF9AA261D72791EEC6F7C376D: {
          if ("layout/r_f9aa261d72791eec6f7c376d_0".equals(tag)) {
            return new RF9aa261d72791eec6f7c376dBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r_f9aa261d72791eec6f7c376d is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty view array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known layout with a tag, execution still falls
      // through to null, because this overload has no case that builds a binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value returned for a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/r_b324cbd7cbb63ce2851c72bf_0" returns R.layout.r_b324cbd7cbb63ce2851c72bf;
    // any other string finds no entry and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 5 give the names listed in InnerBrLookup; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added: the data-binding library's base adapters
    // and two other modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixrivio.base.DataBinderMapperImpl());
    result.add(new com.valmetia.imemodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirrors the BR constants, from variable id to name; the two must change together when a
   * variable is added.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isShowFloat");
      sKeys.put(2, "isShowUnpaid");
      sKeys.put(3, "showPayLoading");
      sKeys.put(4, "showVipEntrance");
      sKeys.put(5, "triangleType");
    }
  }

  /**
   * Maps each tag string to its layout resource id; every key is the same literal that
   * getDataBinder compares against, so a renamed layout must be updated in both places.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/r_0f11fb01186d7927ed019d56_0", R.layout.r_0f11fb01186d7927ed019d56);
      sKeys.put("layout/r_15f16f2a2dd4598b410df00d_0", R.layout.r_15f16f2a2dd4598b410df00d);
      sKeys.put("layout/r_ae6cbfd9e53fce74ed87ddb7_0", R.layout.r_ae6cbfd9e53fce74ed87ddb7);
      sKeys.put("layout/r_b324cbd7cbb63ce2851c72bf_0", R.layout.r_b324cbd7cbb63ce2851c72bf);
      sKeys.put("layout/r_d65400b9af8065f8ddb1777a_0", R.layout.r_d65400b9af8065f8ddb1777a);
      sKeys.put("layout/r_dd4b5fc099a81b379658db90_0", R.layout.r_dd4b5fc099a81b379658db90);
      sKeys.put("layout/r_f9aa261d72791eec6f7c376d_0", R.layout.r_f9aa261d72791eec6f7c376d);
    }
  }
}
