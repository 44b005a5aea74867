package app.payment.wallet;

/**
 * A collection of commands exposed by the wallet subsystem.
 *
 */
public interface FeatureSet {

    /**
     * Returns the command for feature A.
     *
     * @return
     *      The command for feature A.
     */
    Command commandA();

    /**
     * Returns the command for feature B.
     *
     * @return
     *      The command for feature B.
     */
    Command commandBigB();

    /**
     * Returns the command for feature C.
     *
     * @return
     *      The command for feature C.
     */
    Command commandC();

    /**
     * Returns the command for feature D.
     *
     * @return
     *      The command for feature D.
     */
    Command commandD();

    /**
     * Returns the command for feature E.
     *
     * @return
     *      The command for feature E.
     */
    Command commandE();

    /**
     * Returns the command for feature F.
     *
     * @return
     *      The command for feature F.
     */
    Command commandF();

    /**
     * Returns the command for feature G.
     *
     * @return
     *      The command for feature G.
     */
    Command commandG();

    /**
     * Returns the command for feature H.
     *
     * @return
     *      The command for feature H.
     */
    Command commandH();

    /**
     * Returns the label associated with this feature set.
     *
     * @return
     *      The label string.
     */
    String getLabel();

    /**
     * Returns the command for feature J.
     *
     * @return
     *      The command for feature J.
     */
    Command commandJ();

    /**
     * Returns the command for feature K.
     *
     * @return
     *      The command for feature K.
     */
    Command commandK();

    /**
     * Returns the command for feature L.
     *
     * @return
     *      The command for feature L.
     */
    Command commandL();

    /**
     * Returns the command for feature M.
     *
     * @return
     *      The command for feature M.
     */
    Command commandM();

    /**
     * Returns the command for feature N.
     *
     * @return
     *      The command for feature N.
     */
    Command commandN();

    /**
     * Returns the command for feature O.
     *
     * @return
     *      The command for feature O.
     */
    Command commandO();

    /**
     * Returns the command for feature P.
     *
     * @return
     *      The command for feature P.
     */
    Command commandP();

    /**
     * Returns the command for feature Q.
     *
     * @return
     *      The command for feature Q.
     */
    Command commandQ();

    /**
     * Returns the command for feature R.
     *
     * @return
     *      The command for feature R.
     */
    Command commandR();

    /**
     * Returns the command for feature S.
     *
     * @return
     *      The command for feature S.
     */
    Command commandS();

    /**
     * Returns the command for feature T.
     *
     * @return
     *      The command for feature T.
     */
    Command commandT();

    /**
     * Returns the command for feature U.
     *
     * @return
     *      The command for feature U.
     */
    Command commandU();

    /**
     * Returns the command for feature V.
     *
     * @return
     *      The command for feature V.
     */
    Command commandV();

    /**
     * Returns the command for feature W.
     *
     * @return
     *      The command for feature W.
     */
    Command commandW();

    /**
     * Returns the command for feature X.
     *
     * @return
     *      The command for feature X.
     */
    Command commandX();

    /**
     * Returns the command for feature Y.
     *
     * @return
     *      The command for feature Y.
     */
    Command commandY();

    /**
     * Returns the command for feature Z.
     *
     * @return
     *      The command for feature Z.
     */
    Command commandZ();

    /**
     * Returns the command for big feature A.
     *
     * @return
     *      The command for big feature A.
     */
    Command commandBigA();

    /**
     * Returns the command for big feature C.
     *
     * @return
     *      The command for big feature C.
     */
    Command commandBigC();

    /**
     * Returns the command for big feature D.
     *
     * @return
     *      The command for big feature D.
     */
    Command commandBigD();

    /**
     * Returns the command for big feature E.
     *
     * @return
     *      The command for big feature E.
     */
    Command commandBigE();

    /**
     * Returns the command for big feature F.
     *
     * @return
     *      The command for big feature F.
     */
    Command commandBigF();

    /**
     * Returns the command for big feature G.
     *
     * @return
     *      The command for big feature G.
     */
    Command commandBigG();

    /**
     * Returns the secure channel.
     *
     * @return
     *      The secure channel.
     */
    SecureChannel secureChannel();
}
