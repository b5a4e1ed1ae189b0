/*
 * Empty abstract root that BaseDataSource extends; it adds no state.
 */
package ai.solvovex.remotecontrol.account.data;

public abstract class BoneDataSource {

    protected BoneDataSource() {
    }

}
