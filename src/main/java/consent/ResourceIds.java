/*
 * Each constant simply copies one R.id value, so dialog code reads its views through this class
 * rather than through R directly. Changing a view's id in the layout therefore only needs an
 * update here, and the names on the left stay as the dialog refers to them.
 */
package consent;

import com.alnorio.andisearchaiappworkflow.R;

/** The consent dialog's view ids (layout dialog_layout), under the names ConsentDialog uses. */
public final class ResourceIds {
  /**
   * A view removed from the layout makes its R.id field disappear, so a stale entry here fails to
   * compile rather than failing at run time.
   */
  public static final int app_icon = R.id.app_icon;
  public static final int app_name = R.id.app_name;
  public static final int topLabel = R.id.topLabel;
  public static final int mainLabel = R.id.mainLabel;
  public static final int explanation_label = R.id.explanation_label;
  public static final int mainLayout = R.id.mainLayout;
  public static final int providerUrlLayout = R.id.providerUrlLayout;
  public static final int non_personalised_layout = R.id.non_personalised_layout;
  public static final int listProvidersLearnHow = R.id.listProvidersLearnHow;
  public static final int nonPersonalisedExplanation = R.id.nonPersonalisedExplanation;
  public static final int NonProvidersLearnHow = R.id.NonProvidersLearnHow;
  public static final int agreeButtonNonPersonalised = R.id.agreeButtonNonPersonalised;
  public static final int personalised_main_button = R.id.personalised_main_button;
  public static final int nonpersonalised_main_button = R.id.nonpersonalised_main_button;
  public static final int paid_main_button = R.id.paid_main_button;
  public static final int backButtonProviderPolicy = R.id.backButtonProviderPolicy;
  public static final int spinner_providers = R.id.spinner_providers;
  public static final int backButtonNonPersonalised = R.id.backButtonNonPersonalised;
  public static final int personalised_l_m_label = R.id.personalised_l_m_label;
}
