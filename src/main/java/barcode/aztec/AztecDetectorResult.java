package barcode.aztec;

import h8.j_2;

import l8.b_2;
import l8.f_2;

/**
 * Adds the compact flag and the layer and data block counts to what the parent result carries.
 */
public final class AztecDetectorResult extends f_2 {

    public final boolean compact;
    public final int nbDatablocks;
    public final int nbLayers;

    public AztecDetectorResult(b_2 bits, j_2[] points,
                               boolean compact, int nbDatablocks, int nbLayers) {
        super(bits, points);
        this.compact = compact;
        this.nbDatablocks = nbDatablocks;
        this.nbLayers = nbLayers;
    }

    public int getNbLayers() {
        return nbLayers;
    }

    public int getNbDatablocks() {
        return nbDatablocks;
    }

    public boolean isCompact() {
        return compact;
    }

}
