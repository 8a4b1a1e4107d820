/*
 * Handles clicks for several screens in one View.OnClickListener, where kind picks the branch and
 * first and second hold that branch's two captured objects. One branch clears a color search, one
 * forwards a tapped template item to a callback, and the default branch closes text editing and
 * returns the edited text.
 */
package app.background.colors;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import androidutils.MiscUtils;
import checks.NullChecks;
import app.binding2.ColorSearchBinding;
import com.bramerel.editor.feature_text_edit.TextEditFragment;
import kotlin.jvm.functions.Function1;
import app.lifecycle.FragmentExtensionsKt;
import template.packlist.TemplateItemViewState;
import app.templatedetail.TemplateAdapter;
import texteditbinding.FragmentTextEditBinding;

public final class ClickListener implements View.OnClickListener {
    /**
     * 0 clears the color search and 1 is the template item click. Every other value runs the
     * text-edit branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ColorSearchBinding $binding = (ColorSearchBinding) this.first;
                BackgroundColorsFragment this$0 = (BackgroundColorsFragment) this.second;
                BackgroundColorsFragment.Companion backgroundColorsFragmentCompanion = BackgroundColorsFragment.Companion;
                NullChecks.checkParameter($binding, "$binding");
                NullChecks.checkParameter(this$0, "this$0");
                // Empties the search field and selects the empty string as the color, which resets
                // the colors view model's filter.
                $binding.editText.setText("");
                this$0.getColorsViewModel().selectColor("");
                return;
            case 1:
                Function1 function1 = (Function1) this.first;
                TemplateAdapter.TemplateItemViewHolder templateItemViewHolder = (TemplateAdapter.TemplateItemViewHolder)
                        this.second;
                NullChecks.checkParameter(templateItemViewHolder, "this$0");
                // A null callback makes the click do nothing. Otherwise the holder's bound preview
                // item must be non-null, and it is passed to the callback.
                if (function1 != null) {
                    TemplateItemViewState item = templateItemViewHolder.getBinding().previewItem;
                    NullChecks.checkNotNull(item);
                    function1.invoke(item);
                    return;
                }
                return;
            default:
                FragmentTextEditBinding $binding2 = (FragmentTextEditBinding) this.first;
                TextEditFragment this$02 = (TextEditFragment) this.second;
                NullChecks.checkParameter($binding2, "$binding");
                NullChecks.checkParameter(this$02, "this$0");
                AppCompatEditText appCompatEditText = $binding2.editText;
                NullChecks.checkExpression(appCompatEditText, "binding.editText");
                // Hides the keyboard first, then stores the current text under
                // KEY_TEXT_EDIT_RESULT before popping back, so the previous screen can read it on
                // return.
                MiscUtils.hideKeyboard(appCompatEditText);
                FragmentExtensionsKt.setNavigationResult(this$02, "KEY_TEXT_EDIT_RESULT", this$02.getTextEditViewModel().getText());
                androidx.activity.m_2.g(this$02).popBackStack();
                return;
        }
    }
}
