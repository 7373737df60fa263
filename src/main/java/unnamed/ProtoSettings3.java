/*
 * Protobuf-lite style message holding app settings such as sizes, counts, timestamps, strings and
 * repeated sound and booster lists. The static initializer creates one shared default instance and
 * registers it with ProtoMessage. dynamicMethod answers numbered requests with the memoized
 * initialized flag, schema info, a new instance, a builder or that default, or stores the flag.
 */
package unnamed;

public final class ProtoSettings3 extends ProtoMessage implements ProtoMessageOrBuilder {
   private static final ProtoSettings3 DEFAULT_INSTANCE;
   private CacheConfig _cacheConfig;
   private DisplayConfig _displayConfig;
   private StorageMode _storageMode;
   private int _width;
   private int _height;
   private SizeOption _sizeOption;
   private int _columns;
   private int _rows;
   private int _fontSize;
   private int _iconSize;
   private DropEffect _dropFx;
   private int _quality;
   private int _fileType;
   private int _minSize;
   private int _maxSize;
   private long _lastClosedTimeMillis;
   private long _lastChangedTimeMillis;
   private int stickyData;
   private int pageCount;
   private int maxUsableLanguages;
   private int cacheTimeout;
   /**
    * 2 means not yet determined. The default branch of dynamicMethod overwrites it with 0 or 1.
    */
   private byte memoizedIsInitialized = 2;
   private String appVersion = "";
   private String savedSettings = "";
   private String userHash = "";
   private ProtoList savedSounds;
   private String firstSessionData = "";
   private PrimitiveList _boosters;
   private String _country = "";

   static {
      DEFAULT_INSTANCE = new ProtoSettings3();
      ProtoMessage.registerDefaultInstance(ProtoSettings3.class, DEFAULT_INSTANCE);
   }

   /**
    * List fields start as the shared empty lists and string fields start as "", so no field of a
    * new message is null.
    */
   public ProtoSettings3() {
      this.savedSounds = EmptyProtoList.EMPTY;
      this._boosters = PrimitiveArrayList.EMPTY;
   }

   @Override
   public final Object dynamicMethod(int method, ProtoMessage message) {
      // The switch is offset by one. Method 1 returns the flag, 3 returns schema info, 4 a new
      // message, 5 a builder over the default instance and 6 the default. Method 2 and every
      // unlisted value fall to default.
      switch(method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", SettingsVerifiers.STICKY_DATA, "", Sound.class,
               "", "", "", "", "", SettingsVerifiers.TRANSFER_FX, "", SettingsVerifiers.COUNTRY, "", "", "", SettingsVerifiers.ACCOUNT_DATA, "", "",
               "", "", "", SettingsVerifiers.QUALITY, "", "", "", SettingsVerifiers.ICON_SIZE, ""};
         // The object array is built again on every call and is handed with the default instance
         // to ProtoRawInfo.
         return new ProtoRawInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ProtoSettings3();
      case 4:
         return new ProtoSettings3Builder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         // A null message records 0 and any other records 1. This branch returns null.
         this.memoizedIsInitialized = message == null ? (byte)0 : (byte)1;
         return null;
      }
   }
}
