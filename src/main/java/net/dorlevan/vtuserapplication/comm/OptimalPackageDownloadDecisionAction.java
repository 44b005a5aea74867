/*
 * Parses a JSON package-download decision and works out which update deltas to fetch, or whether a
 * full package download is needed instead. The constructor records the installed release and
 * version and parses the record through ServiceRegistry into a PackageDownloadDecisionMessage.
 * When parsing succeeds, it calls buildOptimalDeltas, which fills hashes and optimalDeltas.
 * requiresFullDownload then weighs those deltas against the installed state and the full package
 * size. If parsing yields null, an empty message is used instead, both derived fields stay null,
 * and isDecisionValid returns false.
 */
package net.dorlevan.vtuserapplication.comm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.service.download.ActionException;
import app.download.ResponseFields;
import app.prefs.ServiceRegistry;

public class OptimalPackageDownloadDecisionAction
{
  public OptimalPackageDownloadDecisionAction.PackageDownloadDecisionMessage decisionMessage;
  public List<OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage> optimalDeltas;
  public int installedRelease;
  public int installedVersion;
  public ResponseFields hashes;
  
  public OptimalPackageDownloadDecisionAction(byte[] pRecord, int pRelease, int pVersion)
  {
    this.installedRelease = pRelease;
    this.installedVersion = pVersion;
    
    // new String(byte[]) decodes with the platform default charset, so the record must be JSON
    // text in that encoding.
    String str = new String(pRecord);
    
    this.decisionMessage = ((OptimalPackageDownloadDecisionAction.PackageDownloadDecisionMessage)ServiceRegistry.getInstance().fromJson(str, OptimalPackageDownloadDecisionAction.PackageDownloadDecisionMessage.class));
    if (this.decisionMessage == null)
    {
      this.decisionMessage = new OptimalPackageDownloadDecisionAction.PackageDownloadDecisionMessage();
    }
    else
    {
      buildOptimalDeltas();
    }
  }
  
  /**
   * Scans all deltas, not only the optimal ones, and returns the highest version for the given
   * release, or 0 when none match; for example, versions 1 and 2 for release 3 give 2. Because the
   * start value is 0, deltas with negative versions never raise it.
   */
  public final int getMaxVersionForRelease(int pRelease)
  {
    try
    {
      int maxVersion = 0;
      Iterator iterator = this.decisionMessage.deltas.iterator();
      while (iterator.hasNext())
      {
        OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage delta = (OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage)iterator.next();
        if ((delta.release == pRelease) && (delta.version > maxVersion)) {
          maxVersion = delta.version;
        }
      }
      return maxVersion;
    }
    catch (ActionException e) {}
    return 0;
  }
  
  // Collects all hashes and keeps, for each release newer than the installed one, only its newest delta.
  public final void buildOptimalDeltas()
  {
    try
    {
      this.hashes = new ResponseFields();
      this.hashes.setType(this.decisionMessage.hash);
      this.hashes.setMode(this.decisionMessage.resourcesListHash);
      // Every delta's hash is added before any filtering, so hashes covers all deltas listed in
      // the message.
      Iterator iterator = this.decisionMessage.deltas.iterator();
      while (iterator.hasNext())
      {
        OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage delta = (OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage)iterator.next();
        this.hashes.addMessage(delta.hash);
      }
      int latestRelease = this.decisionMessage.release;
      List list = new ArrayList();
      iterator = this.decisionMessage.deltas.iterator();
      while (iterator.hasNext())
      {
        OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage delta = (OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage)iterator.next();
        // Example: installed release 2, message release 4, and deltas r3v1, r3v2, r4v1, r2v5 and
        // r5v1. Only r3v1, r3v2 and r4v1 fall in the release range 3 to 4, and the max-version
        // test then keeps r3v2 and r4v1. Two deltas that share a release and its top version are
        // both kept. Each candidate rescans the whole list, so the work grows with the square of
        // the delta count.
        if ((this.installedRelease < delta.release) && (latestRelease >= delta.release)) {
          if (delta.version == getMaxVersionForRelease(delta.release)) {
            list.add(delta);
          }
        }
      }
      this.optimalDeltas = list;
    }
    catch (ActionException e) {}
  }
  
  public List<OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage> getOptimalDeltas()
  {
    return this.optimalDeltas;
  }
  
  public String getResourcesListHash()
  {
    try
    {
      return this.decisionMessage.resourcesListHash;
    }
    catch (ActionException e) {}
    return null;
  }
  
  public ResponseFields getHashes()
  {
    return this.hashes;
  }
  
  // A full download is needed on a first install, with more than 10 deltas, on a downgrade,
  // on another version of the installed release, or when the deltas together are larger than the full package.
  public boolean requiresFullDownload()
  {
    try
    {
      int release = this.decisionMessage.release;
      int version = this.decisionMessage.version;
      if ((this.installedRelease == 1) && (this.installedVersion == 0)) {
        return true;
      }
      // Needs buildOptimalDeltas to have run, since optimalDeltas is null until then.
      if ((this.optimalDeltas.size() > 10) || (release - this.installedRelease < 0)) {
        return true;
      }
      if ((this.installedRelease == release) && (this.installedVersion != version)) {
        return true;
      }
      int fullSize = this.decisionMessage.size;
      int deltasSize = 0;
      Iterator iterator = this.optimalDeltas.iterator();
      while (iterator.hasNext())
      {
        OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage delta = (OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage)iterator.next();
        deltasSize += delta.size;
      }
      // Example: a full size of 1000 and optimal deltas of 400 and 700 sum to 1100, so the full
      // package is chosen; at a sum of exactly 1000 the deltas are still used.
      if (deltasSize > fullSize) {
        return true;
      }
    }
    catch (ActionException e) {}
    return false;
  }
  
  public boolean isDecisionValid()
  {
    try
    {
      // -1 is the initial value in PackageDownloadDecisionMessage, so the empty message built
      // after a failed parse is never valid; a non-null hash is also required.
      return (this.decisionMessage.release != -1) && (this.decisionMessage.version != -1) && (this.decisionMessage.hash != null);
    }
    catch (ActionException e) {}
    return false;
  }
  
  public int getRelease()
  {
    try
    {
      return this.decisionMessage.release;
    }
    catch (ActionException e) {}
    return 0;
  }
  
  // The names under which the download session (app.download.DownloadSession) reads the decision.
  public List<OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage> c()
  {
    return getOptimalDeltas();
  }
  
  public String d()
  {
    return getResourcesListHash();
  }
  
  public ResponseFields e()
  {
    return getHashes();
  }
  
  public boolean f()
  {
    return requiresFullDownload();
  }
  
  public boolean g()
  {
    return isDecisionValid();
  }
  
  public int h()
  {
    return getRelease();
  }
  
  /**
   * One delta entry: its hash, the size summed in requiresFullDownload, and the release and
   * version used for filtering.
   */
  public class PackageDownloadDecisionDeltaMessage
  {
    public String hash;
    public int size;
    public int release;
    public int version;
  }
  
  /**
   * Parsed top-level decision: the package hash, the full size, the resources list hash, the
   * candidate deltas, and the release and version, which start at -1.
   */
  public class PackageDownloadDecisionMessage
  {
    public String hash;
    public int size;
    public String resourcesListHash;
    public List<OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage> deltas;
    public int release = -1;
    public int version = -1;
  }
}
