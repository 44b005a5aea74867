package app.download;

import java.util.List;

import net.dorlevan.vtuserapplication.comm.OptimalPackageDownloadDecisionAction;

public class DownloadDecision {
    public ResponseFields header;
    public List<OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage> decisions;

    public DownloadDecision(ResponseFields responseFields, List<OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage> list) {
        this.header = responseFields;
        this.decisions = list;
    }

    public List<OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage> getDecisions() {
        return this.decisions;
    }

    public ResponseFields getHeader() {
        return this.header;
    }
}
