/*
 * Classifies a build flavor name against fixed store-variant names: isFreemium needs an exact
 * match with one of two freemium names, while isMyket needs only a substring match.
 */
package com.jaldatix.babysongs.config;

import kotlin.jvm.internal.Intrinsics;

public final class Flavor
{
    
    private final String flavor;
    private final String freemiumMyketFlavor;
    private final String myketFlavor;
    private final String googlePlayFlavor;
    
    public final boolean isFreemium()
    {
        // Only exact matches count as freemium.
        return Intrinsics.areEqual(this.flavor, this.googlePlayFlavor) || Intrinsics.areEqual(this.flavor, this.freemiumMyketFlavor);
    }
    
    public final boolean isMyket()
    {
        // This is a case-sensitive substring test: "freemiumMyket" and "premiumMyket" both contain
        // "Myket", while "freemiumGooglePlay" does not.
        return kotlin.text.StringsKt.contains(this.flavor, this.myketFlavor, false);
    }
    
    public Flavor(final String flavor) {
        Intrinsics.checkParameterIsNotNull(flavor, "flavor");
        this.flavor = flavor;
        this.freemiumMyketFlavor = "freemiumMyket";
        this.myketFlavor = "Myket";
        this.googlePlayFlavor = "freemiumGooglePlay";
    }
}
