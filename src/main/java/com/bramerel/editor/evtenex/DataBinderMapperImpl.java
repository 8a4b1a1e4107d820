/*
 * Picks, for the layouts of this app module, which generated ViewDataBinding class to build for an
 * inflated view, and maps view tags back to layout resource ids. A layout resource id first goes
 * through INTERNAL_LAYOUT_ID_LOOKUP to get a local index from 1 to 46. The switch in getDataBinder
 * then checks the root view's tag against the expected "layout/<name>_0" string and constructs the
 * matching binding. InnerLayoutIdLookup.sKeys holds those same tag strings, keyed to resource ids,
 * for getLayoutId. The LAYOUT_ constants, both static tables and the switch must stay in step,
 * because each layout appears once in every one of them.
 */
package com.bramerel.editor.evtenex;

import app.databinding2.FlipPanelBindingImpl;
import app.databinding2.OverlayMaskMenuBindingImpl;
import app.databinding2.SeekBarPanelBindingImpl;
import app.databinding2.ThumbSeekBarPanelBindingImpl;
import app.databinding2.MaskPreviewBindingImpl;
import app.databinding2.TextShadowBindingImpl;
import app.databinding2.TopBarBindingImpl;
import app.databinding2.ProjectSizeBindingImpl;
import app.databinding2.EditorBindingImpl;
import app.databinding2.LayersBinding;
import app.databinding2.EditMenuMainBinding;
import app.databinding2.ToolsPanelBinding;
import app.databinding2.SocialMediaItemBindingImpl;
import app.databinding2.LayerItemBindingImpl;
import app.databinding2.AlignmentBindingImpl;
import app.databinding2.BlendModesBindingImpl;
import app.databinding2.CropControlsBindingImpl;
import app.databinding2.ColorItemBindingImpl;
import app.databinding2.ImageStrokeBindingImpl;
import app.databinding2.SearchColorBindingImpl;
import app.databinding2.SeekBarBindingImpl;
import app.databinding2.HeaderTitleBinding;
import app.databinding2.EditMenuContainerBinding;
import app.databinding2.EditorToolbarBindingImpl;
import app.databinding2.SeekBarPanelBindingImpl2;
import app.databinding2.EditorControllersBindingImpl;
import app.databinding2.NudgeControllerBindingImpl;
import app.databinding2.SeekBarControllerBindingImpl;
import app.databinding2.ArrangeBindingImpl;
import app.databinding2.ShapeSearchBindingImpl;
import app.databinding2.ColorItemBindingImpl2;
import app.databinding2.HeaderBindingImpl;
import app.databinding2.ApplyCancelBinding;
import app.databinding2.ShapeStrokeDetailBinding;
import app.databinding2.ColorSearchBindingImpl2;
import app.databinding2.SingleSeekBarBindingImpl;
import app.databinding2.TextColorSearchBindingImpl;
import app.databinding2.ColorItemBindingImpl3;
import app.databinding2.HeaderTitleBindingImpl;
import app.databinding2.ShadowControlsBindingImpl;
import app.databinding2.TextStrokeBindingImpl;
import app.databinding2.StrokeColorBindingImpl;
import app.databinding2.SeekBarItemBinding;
import app.databinding2.MainNavBindingImpl;
import app.databinding2.SaveOptionsBindingImpl;
import app.databinding2.ColorSearchBindingImpl;

import android.support.v4.media.e_2;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields. Everything it reads is static and filled once when the class
 * initialises, so every instance shares the same two tables and they can be created freely.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 46 with no gaps. Zero is never used because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as "not a layout of this module". A
   * new layout takes 47 and also needs a put below, a case in the switch and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGEDITORSHARE = 2;

  private static final int LAYOUT_DIALOGSAVEANDEXIT = 3;

  private static final int LAYOUT_FRAGMENTCREATEPROJECTSIZE = 4;

  private static final int LAYOUT_FRAGMENTEDITOR = 5;

  private static final int LAYOUT_FRAGMENTLAYERORDER = 6;

  /**
   * The two include_ layouts (7 and 8) are checked the same way as top-level layouts: each has its
   * own tag literal and its own binding class in the switch.
   */
  private static final int LAYOUT_INCLUDEEDITMENUDETAIL = 7;

  private static final int LAYOUT_INCLUDEEDITMENUMAIN = 8;

  private static final int LAYOUT_ITEMCREATEPROJECTSIZE = 9;

  private static final int LAYOUT_ITEMLAYERORDER = 10;

  private static final int LAYOUT_VIEWALIGNMENTCONTROLLER = 11;

  private static final int LAYOUT_VIEWBLENDCONTROLLER = 12;

  private static final int LAYOUT_VIEWCROPCONTROLLER = 13;

  private static final int LAYOUT_VIEWFLIPCONTROLLER = 14;

  private static final int LAYOUT_VIEWFONTSIZECONTROLLER = 15;

  /**
   * Indices 16 to 20 cover the image stroke layouts. Each one maps to a different binding class in
   * the switch, so they share nothing here beyond adjacent numbers.
   */
  private static final int LAYOUT_VIEWIMAGESTROKECOLORITEM = 16;

  private static final int LAYOUT_VIEWIMAGESTROKECONTROLLER = 17;

  private static final int LAYOUT_VIEWIMAGESTROKECONTROLLERITEMCOLOR = 18;

  private static final int LAYOUT_VIEWIMAGESTROKECONTROLLERITEMWIDTH = 19;

  private static final int LAYOUT_VIEWIMAGESTROKEGROUPHEADERITEM = 20;

  private static final int LAYOUT_VIEWITEMEDITMENU = 21;

  private static final int LAYOUT_VIEWITEMEDITTOOLBAR = 22;

  private static final int LAYOUT_VIEWLINESPACINGCONTROLLER = 23;

  private static final int LAYOUT_VIEWMAINBOTTOMCONTROLLER = 24;

  private static final int LAYOUT_VIEWNUDGECONTROLLER = 25;

  private static final int LAYOUT_VIEWOPACITYCONTROLLER = 26;

  private static final int LAYOUT_VIEWOVERLAYMASKSCONTROLLER = 27;

  private static final int LAYOUT_VIEWOVERLAYMASKSPREVIEWITEM = 28;

  private static final int LAYOUT_VIEWPOSITIONCONTROLLER = 29;

  private static final int LAYOUT_VIEWSHAPECOLORCONTROLLER = 30;

  private static final int LAYOUT_VIEWSHAPECOLORCONTROLLERITEM = 31;

  private static final int LAYOUT_VIEWSHAPECOLORCONTROLLERITEMHEADER = 32;

  private static final int LAYOUT_VIEWSHAPECORNERCONTROLLER = 33;

  private static final int LAYOUT_VIEWSHAPESTROKECONTROLLER = 34;

  private static final int LAYOUT_VIEWSHAPESTROKECONTROLLERITEMCOLOR = 35;

  private static final int LAYOUT_VIEWSHAPESTROKECONTROLLERITEMWIDTH = 36;

  private static final int LAYOUT_VIEWTEXTCOLORCONTROLLER = 37;

  private static final int LAYOUT_VIEWTEXTCOLORCONTROLLERITEM = 38;

  private static final int LAYOUT_VIEWTEXTCOLORCONTROLLERITEMGROUPTITLE = 39;

  private static final int LAYOUT_VIEWTEXTCURVECONTROLLER = 40;

  private static final int LAYOUT_VIEWTEXTSHADOWCONTROLLER = 41;

  private static final int LAYOUT_VIEWTEXTSHADOWCONTROLLERITEMCOLOR = 42;

  private static final int LAYOUT_VIEWTEXTSHADOWCONTROLLERITEMPOSITIONS = 43;

  private static final int LAYOUT_VIEWTEXTSTROKECONTROLLER = 44;

  private static final int LAYOUT_VIEWTEXTSTROKECONTROLLERITEMCOLOR = 45;

  /**
   * The highest index, 46, equals the initial capacity given to SparseIntArray and HashMap below.
   * More layouts only make those containers grow past their starting size.
   */
  private static final int LAYOUT_VIEWTEXTSTROKECONTROLLERITEMTHICKNESS = 46;

  // Maps layout resource ids to this module's local layout indices
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Keys are generated R.layout ids, which are large and not contiguous, so a sparse map is used
    // rather than an array indexed by id. If the same resource id were put twice, only the later
    // index would be kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_editor_share, LAYOUT_DIALOGEDITORSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_and_exit, LAYOUT_DIALOGSAVEANDEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_project_size, LAYOUT_FRAGMENTCREATEPROJECTSIZE);
    // Worked example: R.layout.fragment_editor is stored with value 5. getDataBinder then reaches
    // case LAYOUT_FRAGMENTEDITOR and, if the tag matches, returns an EditorBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_editor, LAYOUT_FRAGMENTEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_layer_order, LAYOUT_FRAGMENTLAYERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_edit_menu_detail, LAYOUT_INCLUDEEDITMENUDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_edit_menu_main, LAYOUT_INCLUDEEDITMENUMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_project_size, LAYOUT_ITEMCREATEPROJECTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layer_order, LAYOUT_ITEMLAYERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_alignment_controller, LAYOUT_VIEWALIGNMENTCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_blend_controller, LAYOUT_VIEWBLENDCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_crop_controller, LAYOUT_VIEWCROPCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_flip_controller, LAYOUT_VIEWFLIPCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_font_size_controller, LAYOUT_VIEWFONTSIZECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image_stroke_color_item, LAYOUT_VIEWIMAGESTROKECOLORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image_stroke_controller, LAYOUT_VIEWIMAGESTROKECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image_stroke_controller_item_color, LAYOUT_VIEWIMAGESTROKECONTROLLERITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image_stroke_controller_item_width, LAYOUT_VIEWIMAGESTROKECONTROLLERITEMWIDTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image_stroke_group_header_item, LAYOUT_VIEWIMAGESTROKEGROUPHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_edit_menu, LAYOUT_VIEWITEMEDITMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_edit_toolbar, LAYOUT_VIEWITEMEDITTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_line_spacing_controller, LAYOUT_VIEWLINESPACINGCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_bottom_controller, LAYOUT_VIEWMAINBOTTOMCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_nudge_controller, LAYOUT_VIEWNUDGECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_opacity_controller, LAYOUT_VIEWOPACITYCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_overlay_masks_controller, LAYOUT_VIEWOVERLAYMASKSCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_overlay_masks_preview_item, LAYOUT_VIEWOVERLAYMASKSPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_position_controller, LAYOUT_VIEWPOSITIONCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shape_color_controller, LAYOUT_VIEWSHAPECOLORCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shape_color_controller_item, LAYOUT_VIEWSHAPECOLORCONTROLLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shape_color_controller_item_header, LAYOUT_VIEWSHAPECOLORCONTROLLERITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shape_corner_controller, LAYOUT_VIEWSHAPECORNERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shape_stroke_controller, LAYOUT_VIEWSHAPESTROKECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shape_stroke_controller_item_color, LAYOUT_VIEWSHAPESTROKECONTROLLERITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shape_stroke_controller_item_width, LAYOUT_VIEWSHAPESTROKECONTROLLERITEMWIDTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_text_color_controller, LAYOUT_VIEWTEXTCOLORCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_text_color_controller_item, LAYOUT_VIEWTEXTCOLORCONTROLLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_text_color_controller_item_group_title, LAYOUT_VIEWTEXTCOLORCONTROLLERITEMGROUPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_text_curve_controller, LAYOUT_VIEWTEXTCURVECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_text_shadow_controller, LAYOUT_VIEWTEXTSHADOWCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_text_shadow_controller_item_color, LAYOUT_VIEWTEXTSHADOWCONTROLLERITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_text_shadow_controller_item_positions, LAYOUT_VIEWTEXTSHADOWCONTROLLERITEMPOSITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_text_stroke_controller, LAYOUT_VIEWTEXTSTROKECONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_text_stroke_controller_item_color, LAYOUT_VIEWTEXTSTROKECONTROLLERITEMCOLOR);
    // After this put the table holds 46 keys, one per constant. A layout left out of this block is
    // never bound by getDataBinder, even if the switch has a case for it, because its lookup
    // returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_text_stroke_controller_item_thickness, LAYOUT_VIEWTEXTSTROKECONTROLLERITEMTHICKNESS);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table yields 0 here, not an exception. That is why the constants
    // start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only from the root view passed in. A root with no tag at all throws a
      // RuntimeException before the switch, for any of the 46 layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with "literal".equals(tag), so a tag that is not a String simply fails
      // the match rather than causing a ClassCastException. Only the "_0" suffix is accepted: for
      // layout 5, a tag "layout/fragment_editor_1" goes straight to the throw. Every branch
      // returns or throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainNavBindingImpl(component, view);
          }
          // On a mismatch, the message prefix naming the layout and the received tag are passed to
          // d_2.a, and its result becomes the IllegalArgumentException message. The same pattern
          // repeats in all 46 cases.
          throw new IllegalArgumentException(d_2.a("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGEDITORSHARE: {
          if ("layout/dialog_editor_share_0".equals(tag)) {
            return new SaveOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for dialog_editor_share is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSAVEANDEXIT: {
          if ("layout/dialog_save_and_exit_0".equals(tag)) {
            // The class built for each layout is fixed only by this switch, not by any similarity
            // of names. Here dialog_save_and_exit yields TopBarBindingImpl, so renaming or
            // replacing a binding class means editing the matching line.
            return new TopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for dialog_save_and_exit is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCREATEPROJECTSIZE: {
          if ("layout/fragment_create_project_size_0".equals(tag)) {
            return new ProjectSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for fragment_create_project_size is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTEDITOR: {
          if ("layout/fragment_editor_0".equals(tag)) {
            return new EditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for fragment_editor is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLAYERORDER: {
          if ("layout/fragment_layer_order_0".equals(tag)) {
            // Some cases construct classes without the Impl suffix, such as LayersBinding,
            // EditMenuMainBinding and ToolsPanelBinding. Each still receives the (component, view)
            // pair, so every constructor named in this switch must accept exactly that pair.
            return new LayersBinding(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for fragment_layer_order is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEEDITMENUDETAIL: {
          if ("layout/include_edit_menu_detail_0".equals(tag)) {
            return new EditMenuMainBinding(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for include_edit_menu_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_INCLUDEEDITMENUMAIN: {
          if ("layout/include_edit_menu_main_0".equals(tag)) {
            return new ToolsPanelBinding(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for include_edit_menu_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCREATEPROJECTSIZE: {
          if ("layout/item_create_project_size_0".equals(tag)) {
            // Item layouts such as item_create_project_size go through the same single-view path.
            // Each inflated row's root view therefore needs its own tag.
            return new SocialMediaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for item_create_project_size is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMLAYERORDER: {
          if ("layout/item_layer_order_0".equals(tag)) {
            return new LayerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for item_layer_order is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWALIGNMENTCONTROLLER: {
          if ("layout/view_alignment_controller_0".equals(tag)) {
            return new AlignmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_alignment_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWBLENDCONTROLLER: {
          if ("layout/view_blend_controller_0".equals(tag)) {
            return new BlendModesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_blend_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWCROPCONTROLLER: {
          if ("layout/view_crop_controller_0".equals(tag)) {
            return new CropControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_crop_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWFLIPCONTROLLER: {
          if ("layout/view_flip_controller_0".equals(tag)) {
            return new FlipPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_flip_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWFONTSIZECONTROLLER: {
          if ("layout/view_font_size_controller_0".equals(tag)) {
            // Three slider-like layouts use three different classes. view_font_size_controller
            // builds ThumbSeekBarPanelBindingImpl, view_line_spacing_controller (23) builds
            // SeekBarPanelBindingImpl2, and view_text_curve_controller (40) builds
            // SeekBarPanelBindingImpl.
            return new ThumbSeekBarPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_font_size_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWIMAGESTROKECOLORITEM: {
          if ("layout/view_image_stroke_color_item_0".equals(tag)) {
            // ColorItemBindingImpl, ColorItemBindingImpl2 (case 31) and ColorItemBindingImpl3
            // (case 38) are distinct classes, used for the image stroke, shape colour and text
            // colour item layouts respectively.
            return new ColorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_image_stroke_color_item is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWIMAGESTROKECONTROLLER: {
          if ("layout/view_image_stroke_controller_0".equals(tag)) {
            return new ImageStrokeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_image_stroke_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWIMAGESTROKECONTROLLERITEMCOLOR: {
          if ("layout/view_image_stroke_controller_item_color_0".equals(tag)) {
            return new SearchColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_image_stroke_controller_item_color is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWIMAGESTROKECONTROLLERITEMWIDTH: {
          if ("layout/view_image_stroke_controller_item_width_0".equals(tag)) {
            return new SeekBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_image_stroke_controller_item_width is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWIMAGESTROKEGROUPHEADERITEM: {
          if ("layout/view_image_stroke_group_header_item_0".equals(tag)) {
            // view_image_stroke_group_header_item builds HeaderTitleBinding.
            // view_text_color_controller_item_group_title (case 39) builds HeaderTitleBindingImpl,
            // a different class despite the similar name.
            return new HeaderTitleBinding(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_image_stroke_group_header_item is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWITEMEDITMENU: {
          if ("layout/view_item_edit_menu_0".equals(tag)) {
            return new EditMenuContainerBinding(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_item_edit_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWITEMEDITTOOLBAR: {
          if ("layout/view_item_edit_toolbar_0".equals(tag)) {
            return new EditorToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_item_edit_toolbar is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWLINESPACINGCONTROLLER: {
          if ("layout/view_line_spacing_controller_0".equals(tag)) {
            return new SeekBarPanelBindingImpl2(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_line_spacing_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWMAINBOTTOMCONTROLLER: {
          if ("layout/view_main_bottom_controller_0".equals(tag)) {
            // view_main_bottom_controller builds EditorControllersBindingImpl, which is a separate
            // class from EditorBindingImpl used for fragment_editor in case 5.
            return new EditorControllersBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_main_bottom_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWNUDGECONTROLLER: {
          if ("layout/view_nudge_controller_0".equals(tag)) {
            return new NudgeControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_nudge_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWOPACITYCONTROLLER: {
          if ("layout/view_opacity_controller_0".equals(tag)) {
            return new SeekBarControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_opacity_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWOVERLAYMASKSCONTROLLER: {
          if ("layout/view_overlay_masks_controller_0".equals(tag)) {
            return new OverlayMaskMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_overlay_masks_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWOVERLAYMASKSPREVIEWITEM: {
          if ("layout/view_overlay_masks_preview_item_0".equals(tag)) {
            return new MaskPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_overlay_masks_preview_item is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWPOSITIONCONTROLLER: {
          if ("layout/view_position_controller_0".equals(tag)) {
            return new ArrangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_position_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWSHAPECOLORCONTROLLER: {
          if ("layout/view_shape_color_controller_0".equals(tag)) {
            return new ShapeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_shape_color_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWSHAPECOLORCONTROLLERITEM: {
          if ("layout/view_shape_color_controller_item_0".equals(tag)) {
            return new ColorItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_shape_color_controller_item is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWSHAPECOLORCONTROLLERITEMHEADER: {
          if ("layout/view_shape_color_controller_item_header_0".equals(tag)) {
            return new HeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_shape_color_controller_item_header is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWSHAPECORNERCONTROLLER: {
          if ("layout/view_shape_corner_controller_0".equals(tag)) {
            // view_shape_corner_controller builds ApplyCancelBinding. As elsewhere, the pairing is
            // whatever this line states.
            return new ApplyCancelBinding(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_shape_corner_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWSHAPESTROKECONTROLLER: {
          if ("layout/view_shape_stroke_controller_0".equals(tag)) {
            return new ShapeStrokeDetailBinding(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_shape_stroke_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWSHAPESTROKECONTROLLERITEMCOLOR: {
          if ("layout/view_shape_stroke_controller_item_color_0".equals(tag)) {
            // The shape stroke colour item builds ColorSearchBindingImpl2, while the text shadow
            // colour item in case 42 builds ColorSearchBindingImpl.
            return new ColorSearchBindingImpl2(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_shape_stroke_controller_item_color is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWSHAPESTROKECONTROLLERITEMWIDTH: {
          if ("layout/view_shape_stroke_controller_item_width_0".equals(tag)) {
            return new SingleSeekBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_shape_stroke_controller_item_width is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWTEXTCOLORCONTROLLER: {
          if ("layout/view_text_color_controller_0".equals(tag)) {
            return new TextColorSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_text_color_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWTEXTCOLORCONTROLLERITEM: {
          if ("layout/view_text_color_controller_item_0".equals(tag)) {
            return new ColorItemBindingImpl3(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_text_color_controller_item is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWTEXTCOLORCONTROLLERITEMGROUPTITLE: {
          if ("layout/view_text_color_controller_item_group_title_0".equals(tag)) {
            return new HeaderTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_text_color_controller_item_group_title is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWTEXTCURVECONTROLLER: {
          if ("layout/view_text_curve_controller_0".equals(tag)) {
            return new SeekBarPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_text_curve_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWTEXTSHADOWCONTROLLER: {
          if ("layout/view_text_shadow_controller_0".equals(tag)) {
            return new TextShadowBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_text_shadow_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWTEXTSHADOWCONTROLLERITEMCOLOR: {
          if ("layout/view_text_shadow_controller_item_color_0".equals(tag)) {
            return new ColorSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_text_shadow_controller_item_color is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWTEXTSHADOWCONTROLLERITEMPOSITIONS: {
          if ("layout/view_text_shadow_controller_item_positions_0".equals(tag)) {
            return new ShadowControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_text_shadow_controller_item_positions is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWTEXTSTROKECONTROLLER: {
          if ("layout/view_text_stroke_controller_0".equals(tag)) {
            return new TextStrokeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_text_stroke_controller is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWTEXTSTROKECONTROLLERITEMCOLOR: {
          if ("layout/view_text_stroke_controller_item_color_0".equals(tag)) {
            return new StrokeColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_text_stroke_controller_item_color is invalid. Received: ", tag));
        }
        case  LAYOUT_VIEWTEXTSTROKECONTROLLERITEMTHICKNESS: {
          if ("layout/view_text_stroke_controller_item_thickness_0".equals(tag)) {
            // The last case, index 46, builds SeekBarItemBinding. With this case, all 46 constants
            // have a branch that returns or throws.
            return new SeekBarItemBinding(component, view);
          }
          throw new IllegalArgumentException(d_2.a("The tag for view_text_stroke_controller_item_thickness is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the id is not a layout of this module. A
    // registered index always returns or throws inside the switch above.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. Tags on the other views in the array are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Returns 0 for a null tag without consulting the map. Zero is also the answer for any unknown
    // tag, so callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // Worked example: "layout/fragment_editor_0" yields R.layout.fragment_editor, the same id that
    // INTERNAL_LAYOUT_ID_LOOKUP turns into 5. The lookup is exact and case-sensitive, so a tag
    // with a different suffix returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because returning a null Integer as int would unbox it and throw a
    // NullPointerException. The ternary returns 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 22 equals the entries added below: one baseAdapters mapper plus 21 com.bramerel.editor
    // modules. Adding a module without raising this number only costs one list resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    // The androidx baseAdapters mapper comes first, ahead of the module mappers. A new instance of
    // each mapper is created on every call, so results are not cached here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The 21 module mappers are listed in alphabetical order of package name, from base_util
    // through feature_welcome. Their order only decides the order in which a caller walking the
    // list meets them.
    result.add(new com.bramerel.editor.base_util.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_add_item_type_selection.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_adjust.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_background.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_filters.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_fonts.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_frames.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_images.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_media_selection.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_overlay.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_projects.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_rateus.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_segmentation.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_settings.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_shapes.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_sticker.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_subscription.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_template_creator.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_templates.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_text_edit.DataBinderMapperImpl());
    result.add(new com.bramerel.editor.feature_welcome.DataBinderMapperImpl());
    // Returns the mutable ArrayList typed as List. Since each call builds a new list, a caller
    // changing it does not affect later calls.
    return result;
  }

  // Maps view tags to layout resource ids
  public static final class InnerLayoutIdLookup {
    /**
     * An initial capacity of 46 makes HashMap allocate 64 buckets, giving a resize threshold of 48
     * at the default load factor of 0.75. All 46 tags therefore fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each of the eleven e_2.c calls receives one resource id, sKeys, then that id's tag
      // followed by three more id/tag pairs. That is four layouts per call, in the same order as
      // the LAYOUT_ constants, covering 11 × 4 = 44 layouts.
      e_2.c(com.bramerel.editor.evtenex.R.layout.activity_main, sKeys, "layout/activity_main_0",
          com.bramerel.editor.evtenex.R.layout.dialog_editor_share, "layout/dialog_editor_share_0",
          com.bramerel.editor.evtenex.R.layout.dialog_save_and_exit, "layout/dialog_save_and_exit_0",
          com.bramerel.editor.evtenex.R.layout.fragment_create_project_size, "layout/fragment_create_project_size_0");
      // Each tag string here must match, character for character, the literal checked in
      // getDataBinder for the same layout. For example, "layout/fragment_editor_0" appears both
      // here and in case 5.
      e_2.c(com.bramerel.editor.evtenex.R.layout.fragment_editor, sKeys, "layout/fragment_editor_0",
          com.bramerel.editor.evtenex.R.layout.fragment_layer_order, "layout/fragment_layer_order_0",
          com.bramerel.editor.evtenex.R.layout.include_edit_menu_detail, "layout/include_edit_menu_detail_0",
          com.bramerel.editor.evtenex.R.layout.include_edit_menu_main, "layout/include_edit_menu_main_0");
      e_2.c(com.bramerel.editor.evtenex.R.layout.item_create_project_size, sKeys, "layout/item_create_project_size_0",
          com.bramerel.editor.evtenex.R.layout.item_layer_order, "layout/item_layer_order_0",
          com.bramerel.editor.evtenex.R.layout.view_alignment_controller, "layout/view_alignment_controller_0",
          com.bramerel.editor.evtenex.R.layout.view_blend_controller, "layout/view_blend_controller_0");
      e_2.c(com.bramerel.editor.evtenex.R.layout.view_crop_controller, sKeys, "layout/view_crop_controller_0",
          com.bramerel.editor.evtenex.R.layout.view_flip_controller, "layout/view_flip_controller_0",
          com.bramerel.editor.evtenex.R.layout.view_font_size_controller, "layout/view_font_size_controller_0",
          com.bramerel.editor.evtenex.R.layout.view_image_stroke_color_item, "layout/view_image_stroke_color_item_0");
      e_2.c(com.bramerel.editor.evtenex.R.layout.view_image_stroke_controller, sKeys, "layout/view_image_stroke_controller_0",
          com.bramerel.editor.evtenex.R.layout.view_image_stroke_controller_item_color, "layout/view_image_stroke_controller_item_color_0",
          com.bramerel.editor.evtenex.R.layout.view_image_stroke_controller_item_width, "layout/view_image_stroke_controller_item_width_0",
          com.bramerel.editor.evtenex.R.layout.view_image_stroke_group_header_item, "layout/view_image_stroke_group_header_item_0");
      e_2.c(com.bramerel.editor.evtenex.R.layout.view_item_edit_menu, sKeys, "layout/view_item_edit_menu_0",
          com.bramerel.editor.evtenex.R.layout.view_item_edit_toolbar, "layout/view_item_edit_toolbar_0",
          com.bramerel.editor.evtenex.R.layout.view_line_spacing_controller, "layout/view_line_spacing_controller_0",
          com.bramerel.editor.evtenex.R.layout.view_main_bottom_controller, "layout/view_main_bottom_controller_0");
      e_2.c(com.bramerel.editor.evtenex.R.layout.view_nudge_controller, sKeys, "layout/view_nudge_controller_0",
          com.bramerel.editor.evtenex.R.layout.view_opacity_controller, "layout/view_opacity_controller_0",
          com.bramerel.editor.evtenex.R.layout.view_overlay_masks_controller, "layout/view_overlay_masks_controller_0",
          com.bramerel.editor.evtenex.R.layout.view_overlay_masks_preview_item, "layout/view_overlay_masks_preview_item_0");
      e_2.c(com.bramerel.editor.evtenex.R.layout.view_position_controller, sKeys, "layout/view_position_controller_0",
          com.bramerel.editor.evtenex.R.layout.view_shape_color_controller, "layout/view_shape_color_controller_0",
          com.bramerel.editor.evtenex.R.layout.view_shape_color_controller_item, "layout/view_shape_color_controller_item_0",
          com.bramerel.editor.evtenex.R.layout.view_shape_color_controller_item_header, "layout/view_shape_color_controller_item_header_0");
      e_2.c(com.bramerel.editor.evtenex.R.layout.view_shape_corner_controller, sKeys, "layout/view_shape_corner_controller_0",
          com.bramerel.editor.evtenex.R.layout.view_shape_stroke_controller, "layout/view_shape_stroke_controller_0",
          com.bramerel.editor.evtenex.R.layout.view_shape_stroke_controller_item_color, "layout/view_shape_stroke_controller_item_color_0",
          com.bramerel.editor.evtenex.R.layout.view_shape_stroke_controller_item_width, "layout/view_shape_stroke_controller_item_width_0");
      e_2.c(com.bramerel.editor.evtenex.R.layout.view_text_color_controller, sKeys, "layout/view_text_color_controller_0",
          com.bramerel.editor.evtenex.R.layout.view_text_color_controller_item, "layout/view_text_color_controller_item_0",
          com.bramerel.editor.evtenex.R.layout.view_text_color_controller_item_group_title, "layout/view_text_color_controller_item_group_title_0",
          com.bramerel.editor.evtenex.R.layout.view_text_curve_controller, "layout/view_text_curve_controller_0");
      e_2.c(com.bramerel.editor.evtenex.R.layout.view_text_shadow_controller, sKeys, "layout/view_text_shadow_controller_0",
          com.bramerel.editor.evtenex.R.layout.view_text_shadow_controller_item_color, "layout/view_text_shadow_controller_item_color_0",
          com.bramerel.editor.evtenex.R.layout.view_text_shadow_controller_item_positions, "layout/view_text_shadow_controller_item_positions_0",
          com.bramerel.editor.evtenex.R.layout.view_text_stroke_controller, "layout/view_text_stroke_controller_0");
      // The last two of the 46 layouts (indices 45 and 46) do not fill another group of four, so
      // they are put directly, tag as key and resource id as value: 44 + 2 = 46.
      sKeys.put("layout/view_text_stroke_controller_item_color_0", com.bramerel.editor.evtenex.R.layout.view_text_stroke_controller_item_color);
      // This nested class names com.bramerel.editor.evtenex.R in full, while the outer static
      // block writes plain R. Both refer to the same R because the class sits in package
      // com.bramerel.editor.evtenex.
      sKeys.put("layout/view_text_stroke_controller_item_thickness_0", com.bramerel.editor.evtenex.R.layout.view_text_stroke_controller_item_thickness);
    }
  }
}
