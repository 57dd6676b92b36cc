package silver.langutil;

import common.RTTIManager;

/** Attribute indexes of the package, and init(), which joins its productions to the runtime. */
public final class Init {

  public static final int count_local__ON__silver_langutil_errFromOrigin = 0;
  public static final int silver_langutil_origin__ON__silver_langutil_Message = 0;

  public static void init() {
    PerrFromOrigin.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PerrFromOrigin.prodleton);
  }
}
