/*
 * Checks that DVTCreatorBundle looks up text by the JVM default locale. The same pattern key has a
 * text per supported locale, an unsupported locale falls back to the root English text, and an
 * unknown key throws MissingResourceException. Every check runs through inLocale, which swaps the
 * default locale and restores it in finally, so a failing assertion never leaves the default
 * changed for later tests.
 */
package oracle.adfdtinternal.view.dvt.binding.resource;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.MissingResourceException;

import org.junit.Test;

public class DVTCreatorBundleTest {
  private static final String TIMELINE = "oracle.adf.view.dvt.patterns.Timeline";

  @Test
  public void givesTheTextOfTheDefaultLocale() {
    // Each row pairs a locale with its expected text. getBundle().getLocale() must equal that
    // locale, so each listed locale needs its own bundle, with Locale.ROOT standing for the base
    // bundle.
    Object[][] texts = {
      { Locale.ROOT, "Timeline" },
      { new Locale("ar"), "\u062e\u0637 \u0627\u0644\u0648\u0642\u062a" },
      { new Locale("cs"), "\u010casov\u00e1 osa" },
      { new Locale("ru"), "\u0412\u0440\u0435\u043c\u0435\u043d\u043d\u0430\u044f \u0448\u043a\u0430\u043b\u0430" },
      { new Locale("sk"), "\u010casov\u00e1 os" },
      { new Locale("sv"), "Tidsskala" },
      { Locale.SIMPLIFIED_CHINESE, "\u65f6\u95f4\u8868" },
      { Locale.TRADITIONAL_CHINESE, "\u6642\u9593\u8868" },
    };
    for (Object[] text: texts) {
      Locale locale = (Locale)text[0];
      inLocale(locale, () -> {
        assertEquals(locale.toString(), text[1], DVTCreatorBundle.get(TIMELINE));
        assertEquals(locale, DVTCreatorBundle.getBundle().getLocale());
      });
    }
  }

  @Test
  public void fallsBackToEnglishForALocaleWithoutBundle() {
    // GERMANY has no row above. Both the pattern text and another key such as GAUGE_LOW_THRESHOLD
    // still resolve to the English text.
    inLocale(Locale.GERMANY, () -> {
      assertEquals("Timeline", DVTCreatorBundle.get(TIMELINE));
      assertEquals("Low", DVTCreatorBundle.getBundle().getString("GAUGE_LOW_THRESHOLD"));
    });
  }

  @Test
  public void eachStampedGaugeHasItsOwnText() {
    String strPattern = "oracle.adf.view.dvt.patterns.";
    inLocale(Locale.ROOT, () -> {
      assertEquals("Status Meter Gauge", DVTCreatorBundle.get(strPattern + "StampedSMGauge"));
      assertEquals("Vertical Status Meter Gauge", DVTCreatorBundle.get(strPattern + "StampedSMVGauge"));
      assertEquals("LED Gauge", DVTCreatorBundle.get(strPattern + "StampedLEDGauge"));
      assertEquals("Dial Gauge", DVTCreatorBundle.get(strPattern + "StampedDialGauge"));
    });
  }

  @Test(expected = MissingResourceException.class)
  public void unknownKeyThrows() {
    DVTCreatorBundle.get("oracle.adf.view.dvt.patterns.Unknown");
  }

  /**
   * Locale.setDefault changes JVM-wide state, so the finally block is what keeps one test's locale
   * out of the rest.
   */
  private static void inLocale(Locale locale, Runnable check) {
    Locale saved = Locale.getDefault();
    Locale.setDefault(locale);
    try {
      check.run();
    } finally {
      Locale.setDefault(saved);
    }
  }
}
