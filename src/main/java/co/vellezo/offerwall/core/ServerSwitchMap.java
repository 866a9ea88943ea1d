package co.vellezo.offerwall.core;

import co.vellezo.offerwall.model.VellezoServer;

/**
 * Maps each VellezoServer ordinal to a case number: Production 1, Staging 2, Development 3. An
 * entry left at 0 matches no case.
 */
public abstract class ServerSwitchMap {
    public static final int[] $SwitchMap$co$vellezo$offerwall$core$ServerEnvironment;

    static {
        // filled by ordinal but never stored; the field holds the VellezoServer mapping
        int[] environmentOrdinals = new int[AoServer.values().length];
        try {
            environmentOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            environmentOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            environmentOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] serverOrdinals = new int[VellezoServer.values().length];
        try {
            // A constant missing at run time raises NoSuchFieldError. It is swallowed, so that
            // entry stays 0.
            serverOrdinals[VellezoServer.Production.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            serverOrdinals[VellezoServer.Staging.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            serverOrdinals[VellezoServer.Development.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$vellezo$offerwall$core$ServerEnvironment = serverOrdinals;
    }
}
