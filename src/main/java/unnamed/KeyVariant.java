/*
 * Behaves according to the keyFormatType byte fixed at construction. createExtractors picks an
 * extractor for formats 2 and 3 and a default one otherwise. buildPrimitive casts its argument to
 * the key type matching 21 to 28 and falls to the CMAC branch for any other value. Several
 * branches first run a FIPS check and choose a different construction when it fails or forbids the
 * algorithm. The boolean callback i switches MonitorHolder's enabled flag under CrashShield, and
 * the static helpers return platform accessibility action constants.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import java.security.GeneralSecurityException;
import java.security.Provider;

public final class KeyVariant implements KeyManager, com.facebook.internal.p, Registrable {
   /**
    * Shared instances for types 0 and 1; neither matches a case in buildPrimitive, so both reach
    * its default branch.
    */
   public static final KeyVariant ZERO_VARIANT = new KeyVariant((byte)0);
   public static final KeyVariant ONE_VARIANT = new KeyVariant((byte)1);

   public final byte keyFormatType;

   public KeyVariant(byte keyFormatType) {
      this.keyFormatType = keyFormatType;
   }

   @Override
   public final KeyExtractor[] createExtractors() {
      // Any format other than 2 or 3, including 0 and 1 of the shared instances, gets a
      // DefaultExtractor; each call builds fresh extractor objects.
      switch(this.keyFormatType) {
         case 2:
            return new KeyExtractor[]{new VariantTwoExtractor()};
         case 3:
            return new KeyExtractor[]{new VariantThreeExtractor()};
         default:
            return new KeyExtractor[]{new DefaultExtractor()};
      }
   }

   /**
    * Has no effect; nothing in this class keeps state to reset.
    */
   public final void reset() {
   }

   @Override
   public final Object buildPrimitive(CryptoKey userconsentlegislationstate) throws GeneralSecurityException {
      switch(this.keyFormatType) {
         case 21:
            return GcmKeyCodec.create((GcmKeyFormat)userconsentlegislationstate);
         case 22: {
            SivKeyParams sivKeyParams = (SivKeyParams) userconsentlegislationstate;
            Object primitive;
            try {
               // When this check throws GeneralSecurityException, a plain KeyPrimitive is returned
               // instead of FipsCheck.create's result.
               FipsCheck.ensureAvailable();
            } catch (GeneralSecurityException e) {
               byte[] keyBytes = ((KeyBytes) sivKeyParams.keyData.bytes).toByteArray();
               sivKeyParams.outputPrefix.toByteArray();
               primitive = new KeyPrimitive();
               new ByteKey(keyBytes, (byte)0);
               return primitive;
            }
            primitive = FipsCheck.create(sivKeyParams);
            return primitive;
         }
         case 23:
            return KeyPrimitive.create((SivKeyFormat)userconsentlegislationstate);
         case 24: {
            HmacKeyParams aesSivKeyFormat = (HmacKeyParams) userconsentlegislationstate;
            KeyPrimitive primitive;
            try {
               // Same pattern as type 22, with KeyPrimitive.fromParams on the path where the check
               // passes.
               FipsCheck.ensureAvailable();
            } catch (GeneralSecurityException e) {
               byte[] keyBytes = ((KeyBytes) aesSivKeyFormat.keyData.bytes).toByteArray();
               aesSivKeyFormat.outputPrefix.toByteArray();
               primitive = new KeyPrimitive();
               new ByteKey(keyBytes, (byte)1);
               return primitive;
            }
            primitive = KeyPrimitive.fromParams(aesSivKeyFormat);
            return primitive;
         }
         case 25:
            return KeyPrimitive.fromFormat((AesCmacKeyFormat) userconsentlegislationstate);
         case 26:
            return KeyPrimitive.fromHmacFormat((HmacKeyFormat) userconsentlegislationstate);
         case 27: {
            AesGcmSivKeyFormat aesGcmSivKeyFormat = (AesGcmSivKeyFormat) userconsentlegislationstate;
            Object result = null;
            // When isFipsCheckRequired(1) is false, the failure is reported and result stays null,
            // so null is returned unless report throws.
            if (ExceptionFactory.isFipsCheckRequired(1)) {
               result = GcmSivPrimitive.create(aesGcmSivKeyFormat);
            } else {
               ErrorReporter.report("Cannot use AesGcmSiv in FIPS mode");
            }
            return result;
         }
         case 28: {
            KeyTemplate keyTemplate = (KeyTemplate) userconsentlegislationstate;
            // Looks up the registered key manager for the template's type URL and builds a
            // primitive from its key bytes; the cast fails if that manager returns another type.
            KeyPrimitiveImpl PrimitivesCHK2 = (KeyPrimitiveImpl)Registries.INSTANCE.getKeyManager(KeyPrimitiveImpl.class, (String)keyTemplate.options.typeUrl).newPrimitive((ByteString)keyTemplate.options.keyBytes);
            byte[] serialized = ActivityViewFinder.fromParams(
                    (KeyIdentifier)keyTemplate.options.idRequirement
                  , (Integer)keyTemplate.options.outputPrefixId)
                  .serialize();
            KeyPrimitive primitive = new KeyPrimitive();
            Object result = null;
            // Only serialized identifiers of length 0 or 5 are accepted: a 5-byte identifier
            // yields the new KeyPrimitive, while 3 bytes, for example, goes to CryptoErrors.fail
            // and leaves result null.
            if (serialized.length != 0 && serialized.length != 5) {
               CryptoErrors.fail("identifier has an invalid length");
            } else {
               result = primitive;
            }
            return result;
         }
         default: {
            CmacKeyProto cmacKeyProto = (CmacKeyProto) userconsentlegislationstate;
            Object result = null;
            // The key size must be exactly 32; a size of 16, for example, reports the size error
            // and returns null.
            if (cmacKeyProto.params.keySize == 32) {
               if (ExceptionFactory.isFipsCheckRequired(1)) {
                  // A provider-backed primitive is tried first; a null provider, or a
                  // GeneralSecurityException from it, leads to the built-in CmacPrimitive.
                  Provider provider = CryptoProviders.getProvider();
                  if (provider != null) {
                     try {
                        return CmacPrimitive.create(cmacKeyProto, provider);
                     } catch (GeneralSecurityException e) {
                        // fall back to the built-in implementation
                     }
                  }
                  result = new CmacPrimitive();
               } else {
                  ErrorReporter.report("Cannot use AES-CMAC in FIPS-mode.");
               }
            } else {
               ErrorReporter.report("AesCmacKey size wrong, must be 32 bytes");
            }
            return result;
         }
      }
   }

   @Override
   public final void i(boolean value) {
      if (value) {
         if (!CrashShield.shieldedObjects.contains(MonitorHolder.class)) {
            try {
               MonitorHolder.enabled.set(true);
            } catch (Throwable e) {
               CrashShield.catchAndReport(MonitorHolder.class, e);
            }
         }
      } else {
         if (!CrashShield.shieldedObjects.contains(MonitorHolder.class)) {
            try {
               MonitorHolder.enabled.set(false);
            } catch (Throwable e) {
               CrashShield.catchAndReport(MonitorHolder.class, e);
            }
         }
      }
   }

   /**
    * These helpers hold no state and can be called without an instance.
    */
   public static AccessibilityNodeInfo.AccessibilityAction pageUpAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
   }
   public static AccessibilityNodeInfo.AccessibilityAction pressAndHoldAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD;
   }

   public static AccessibilityNodeInfo.AccessibilityAction moveWindowAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW;
   }

   public static AccessibilityNodeInfo.AccessibilityAction showTooltipAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP;
   }

   public static AccessibilityNodeInfo.AccessibilityAction hideTooltipAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP;
   }

   public static AccessibilityNodeInfo.AccessibilityAction setExtendedSelectionAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_EXTENDED_SELECTION;
   }

   public static AccessibilityNodeInfo.AccessibilityAction imeEnterAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER;
   }
   public static AccessibilityNodeInfo.AccessibilityAction dragStartAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START;
   }
   public static AccessibilityNodeInfo.AccessibilityAction dragDropAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP;
   }
   public static AccessibilityNodeInfo.AccessibilityAction dragCancelAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL;

   }
   public static AccessibilityNodeInfo.AccessibilityAction showTextSuggestionsAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
   }
   public static AccessibilityNodeInfo.AccessibilityAction pageDownAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN;
   }
   public static AccessibilityNodeInfo.AccessibilityAction pageLeftAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT;
   }
   public static AccessibilityNodeInfo.AccessibilityAction pageRightAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT;
   }
}
