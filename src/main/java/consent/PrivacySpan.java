/*
 * Clickable span over the privacy part of the dialog's explanation; a click hides the main panel
 * and shows the provider panel through the dialog's public layout fields, which are set only after
 * onCreate.
 */
package consent;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class PrivacySpan extends ClickableSpan {
  public final ConsentDialog dialog;

  public PrivacySpan(ConsentDialog dialog) {
    this.dialog = dialog;
  }

  /** Swaps the main layout out for the provider list. */
  @Override
  public final void onClick(View view) {
    dialog.mainLayout.setVisibility(View.GONE);
    dialog.providerUrlLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public final void updateDrawState(TextPaint textPaint) {
    super.updateDrawState(textPaint);
    // Keeps the link colour set by the superclass but draws the text without an underline.
    textPaint.setUnderlineText(false);
  }
}
