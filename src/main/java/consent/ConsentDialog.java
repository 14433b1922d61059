/*
 * Builds a consent dialog with three panels that switch by visibility. The main panel has
 * personalised, non-personalised and paid buttons, the provider panel has a spinner of privacy
 * links, and the non-personalised panel asks for confirmation. onCreate binds the views, fills
 * their texts from DialogConfig and string resources, and registers the dialog as click and
 * spinner listener. The provider panel is reached through a clickable span in the explanation
 * text. A final choice goes through config.target: personalised stores "true" and confirmed
 * non-personalised stores "false" under "nilaiGdpr" in the manager's preferences, the paid path
 * stores nothing, and each then dismisses the manager's dialog and calls onConsentFinished.
 */
package consent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alnorio.andisearchaiappworkflow.R;

import android.app.Dialog;

import app.ads5.TagUtils;

import java.util.ArrayList;
import java.util.Objects;

/** Consent dialog offering personalised, non-personalised and paid options. */
public final class ConsentDialog extends Dialog
    implements View.OnClickListener, AdapterView.OnItemSelectedListener {

  /**
   * Supplies every text, the provider list and the target; the constructor does not set the
   * target, so it must be assigned before any final button is clicked.
   */
  public DialogConfig config;
  public Context context;
  /**
   * All view fields stay null until onCreate binds them; PrivacySpan reads mainLayout and
   * providerUrlLayout directly from here.
   */
  public LinearLayout nonPersonalisedLayout, mainLayout, providerUrlLayout;
  public Spinner providersSpinner;
  public TextView topLabel,
      mainLabel,
      explanationLabel,
      personalisedLmLabel,
      nonProvidersLearnHowLabel,
      listProvidersLearnHowLabel,
      nonPersonalisedExplanationLabel,
      appNameLabel;
  public Button personalisedButton,
      nonPersonalisedButton,
      paidButton,
      backProviderPolicyButton,
      agreeNonPersonalisedButton,
      backNonPersonalisedButton;

  public ConsentDialog(Context context, DialogConfig config) {
    super(context, R.style.MyAlertDialogTheme);
    this.context = context;
    this.config = config;
  }

  @Override
  public final void onClick(View view) {
    // Personalised is checked first and every other id falls into the else chain, so one click
    // runs at most one branch.
    int id = view.getId();
    if (id == ResourceIds.personalised_main_button) {
      ConsentTargetImpl target = config.target;
      Log.d(TagUtils.logTag(ConsentManager.class.getSimpleName()), "Personalized");
      // apply updates the in-memory preferences at once and writes to disk in the background, so a
      // read right after the callback already sees the value.
      SharedPreferences.Editor editor = target.manager.pref.edit();
      editor.putString("nilaiGdpr", "true");
      editor.apply();
      // Closes whichever dialog the manager holds, then reports completion to the callback.
      target.manager.dialog.dismiss();
      target.listener.onConsentFinished();
    } else {
      if (id == ResourceIds.backButtonProviderPolicy) {
        toggleLayouts(mainLayout, View.VISIBLE, providerUrlLayout, View.GONE);
      } else if (id == ResourceIds.listProvidersLearnHow) {
        openUrl(config.learnHowUrl);
      } else if (id == ResourceIds.nonpersonalised_main_button
          || id == ResourceIds.backButtonNonPersonalised) {
        // One branch serves both directions: forward hides the main panel and shows the
        // confirmation panel, and back does the reverse.
        boolean back = id == ResourceIds.backButtonNonPersonalised;
        toggleLayouts(
            !back ? mainLayout : nonPersonalisedLayout,
            View.GONE,
            !back ? nonPersonalisedLayout : mainLayout,
            View.VISIBLE);
      } else if (id == ResourceIds.NonProvidersLearnHow) {
        openUrl(config.learnHowUrl);
      } else if (id == ResourceIds.agreeButtonNonPersonalised) {
        ConsentTargetImpl target = config.target;
        Log.d(TagUtils.logTag(ConsentManager.class.getSimpleName()), "Non Personalized");
        SharedPreferences.Editor editor = target.manager.pref.edit();
        editor.putString("nilaiGdpr", "false");
        editor.apply();
        target.manager.dialog.dismiss();
        target.listener.onConsentFinished();
      } else if (id == ResourceIds.paid_main_button) {
        ConsentTargetImpl target = config.target;
        target.manager.dialog.dismiss();
        target.listener.onConsentFinished();
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window features must be requested before content is set, so this call has to stay ahead of
    // setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window window = getWindow();
    Objects.requireNonNull(window);
    // Replaces the theme's window background with a transparent one, so only the layout draws
    // behind the content.
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    setContentView(R.layout.dialog_layout);

    ImageView appIcon = findViewById(ResourceIds.app_icon);
    appNameLabel = findViewById(ResourceIds.app_name);
    topLabel = findViewById(ResourceIds.topLabel);
    mainLabel = findViewById(ResourceIds.mainLabel);
    explanationLabel =
        findViewById(ResourceIds.explanation_label);
    mainLayout = findViewById(ResourceIds.mainLayout);
    providerUrlLayout =
        findViewById(ResourceIds.providerUrlLayout);
    nonPersonalisedLayout =
        findViewById(ResourceIds.non_personalised_layout);

    listProvidersLearnHowLabel =
        findViewById(ResourceIds.listProvidersLearnHow);
    nonPersonalisedExplanationLabel =
        findViewById(ResourceIds.nonPersonalisedExplanation);
    nonProvidersLearnHowLabel =
        findViewById(ResourceIds.NonProvidersLearnHow);
    agreeNonPersonalisedButton =
        findViewById(ResourceIds.agreeButtonNonPersonalised);
    personalisedButton =
        findViewById(ResourceIds.personalised_main_button);
    nonPersonalisedButton =
        findViewById(ResourceIds.nonpersonalised_main_button);
    paidButton = findViewById(ResourceIds.paid_main_button);
    backProviderPolicyButton =
        findViewById(ResourceIds.backButtonProviderPolicy);
    providersSpinner = findViewById(ResourceIds.spinner_providers);
    backNonPersonalisedButton =
        findViewById(ResourceIds.backButtonNonPersonalised);
    personalisedLmLabel = findViewById(ResourceIds.personalised_l_m_label);

    // For views wrapped in requireNonNull, a view missing from the layout fails here rather than
    // on the first click.
    Objects.requireNonNull(listProvidersLearnHowLabel)
        .setOnClickListener(this);
    nonProvidersLearnHowLabel.setOnClickListener(this);
    Objects.requireNonNull(providersSpinner).setOnItemSelectedListener(this);
    agreeNonPersonalisedButton.setOnClickListener(this);
    Objects.requireNonNull(personalisedButton).setOnClickListener(this);
    Objects.requireNonNull(nonPersonalisedButton).setOnClickListener(this);
    Objects.requireNonNull(paidButton).setOnClickListener(this);
    Objects.requireNonNull(backProviderPolicyButton).setOnClickListener(this);
    backNonPersonalisedButton.setOnClickListener(this);

    // The default explanation is the formatted explanation string, a space and the formatted
    // privacy-source string, both filled with libName; source is kept on its own so it can be
    // located for the span.
    String supportingLabel = context.getString(R.string.privacyurl_supporting_label);
    String source = String.format(supportingLabel, config.libName);
    String explain = context.getString(R.string.explanation_label);
    explain =
        String.format(explain, config.libName)
            + " "
            + source;

    // A non-empty overrideExplanation replaces both parts, and overrideSource becomes the text
    // that is made clickable.
    if (!config.overrideExplanation.equals("")) {
      explain =
          config.overrideExplanation + " " + config.overrideSource;
      source = config.overrideSource;
    }

    explanationLabel.setText(explain);
    topLabel.setText(config.supportingLabel);
    mainLabel.setText(config.mainLabel);

    // The same learn text, formatted with libName, is used for both learn links.
    String pendahuluan =
        String.format(context.getString(R.string.lable_learn), config.libName);
    listProvidersLearnHowLabel.setText(pendahuluan);

    ProviderAdapter adapter = new ProviderAdapter(context, config.providers);
    providersSpinner.setAdapter(adapter);

    appNameLabel.setText(config.libName);
    personalisedButton.setText(config.personalisedText);
    nonPersonalisedButton.setText(config.nonPersonalisedText);
    paidButton.setText(config.payText);

    personalisedLmLabel.setText(
        String.format(context.getString(R.string.listProviders_layout_label), config.libName));

    nonPersonalisedExplanationLabel.setText(
        String.format(context.getString(R.string.non_personalised_explain), config.libName));

    pendahuluan =
        String.format(context.getString(R.string.lable_learn), config.libName);
    nonProvidersLearnHowLabel.setText(pendahuluan);

    backProviderPolicyButton.setText(config.backText);
    backNonPersonalisedButton.setText(config.backText);
    agreeNonPersonalisedButton.setText(config.agreeText);

    // the privacy url part of the explanation opens the provider list
    SpannableString span =
        new SpannableString(explain);
    // In both branches explain ends with source, so indexOf finds it; if the same text also
    // appears earlier, the first occurrence is linked instead. For example, explain "A B" with
    // source "B" gives start 2 and end 3.
    int start = explain.indexOf(source);
    int end = start + source.length();
    // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at its edges.
    span.setSpan(new PrivacySpan(this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    explanationLabel.setText(span);
    // Without LinkMovementMethod the TextView would not pass clicks to the span.
    explanationLabel.setMovementMethod(LinkMovementMethod.getInstance());

    // These flags can only make the buttons visible; false leaves whatever visibility the layout
    // gave them.
    if (config.showPersonalisedButton) {
      personalisedButton.setVisibility(View.VISIBLE);
    }
    if (config.showNonPersonalisedButton) {
      nonPersonalisedButton.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    // The spinner reports its initial selection at position 0 when it is set up, so skipping
    // position 0 keeps a link from opening as the dialog appears; the first provider's url is
    // never opened from here.
    if (position != 0) {
      openUrl(config.providers.get(position).url);
    }
  }

  /**
   * Opens the url in any app that handles ACTION_VIEW; if none resolves, nothing happens and no
   * message is shown, while a failure to parse or start shows the error_privacy_load toast.
   */
  public final void openUrl(String url) {
    try {
      Uri privacyUri = Uri.parse(url);
      Intent intentPrivacy = new Intent(Intent.ACTION_VIEW, privacyUri);
      if (intentPrivacy.resolveActivity(context.getPackageManager()) != null) {
        // NEW_TASK lets startActivity work when context is not an Activity.
        intentPrivacy.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intentPrivacy);
      }
    } catch (Exception e) {
      Toast.makeText(context, context.getString(R.string.error_privacy_load), Toast.LENGTH_LONG)
          .show();
      e.printStackTrace();
    }
  }

  /** Sets the first layout to firstVisibility and the second to secondVisibility. */
  public static void toggleLayouts(LinearLayout first, int firstVisibility, LinearLayout second, int secondVisibility) {
    first.setVisibility(firstVisibility);
    second.setVisibility(secondVisibility);
  }

  @Override
  public final void onNothingSelected(AdapterView<?> adapterView) {}

  /**
   * The display texts default to string resources, the override strings start empty, both show
   * flags start false, and target starts null.
   */
  public static final class DialogConfig {
    public String supportingLabel, mainLabel, backText, agreeText, nonPersonalisedText, libName;
    public String personalisedText, payText;
    public String learnHowUrl = "";
    public String overrideExplanation = "";
    public String overrideSource = "";
    public boolean showPersonalisedButton = false;
    public boolean showNonPersonalisedButton = false;
    public Context context;
    public ArrayList<ConsentProvider> providers;
    public ConsentTargetImpl target;

    public DialogConfig(Context context, ArrayList<ConsentProvider> providers) {
      this.context = context;
      this.providers = providers;

      // default strings from resources
      libName = context.getString(R.string.lib_name);
      supportingLabel = context.getString(R.string.supporting_label);
      mainLabel = context.getString(R.string.main_label);
      backText = context.getString(R.string.back_lib);
      agreeText = context.getString(R.string.agree_button);
      nonPersonalisedText = context.getString(R.string.nonpersonalised_button);
      personalisedText = context.getString(R.string.personalised_button);
      payText = context.getString(R.string.pay_button);
    }
  }
}
