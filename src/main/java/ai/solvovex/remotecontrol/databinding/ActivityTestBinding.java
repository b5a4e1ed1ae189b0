/*
 * Declares the typed view fields for a screen with code, number, count, pid and sequence inputs,
 * two buttons, two seek bars and two switches. A subclass finds each view and passes it to the
 * constructor, which stores it once in a final field. Code holding the binding can then read these
 * fields instead of calling findViewById.
 */
package ai.solvovex.remotecontrol.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds typed references to the views of the beacon test layout and declares no bound variables.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final Button clearCode;

  @NonNull
  public final EditText etForwardCount;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etPid;

  @NonNull
  public final EditText etSeq;

  @NonNull
  public final Button matchCode;

  @NonNull
  public final SeekBar seekBrightness;

  @NonNull
  public final SeekBar seekCw;

  @NonNull
  public final Switch switchFan;

  @NonNull
  public final Switch switchOpen;

  /**
   * Parameters come in alphabetical order of the field names, so a subclass must match its slot
   * array to this order rather than to its own slot numbers.
   */
  public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button clearCode, EditText etForwardCount, EditText etNumber, EditText etPid, EditText etSeq,
      Button matchCode, SeekBar seekBrightness, SeekBar seekCw, Switch switchFan, Switch switchOpen) {
    // The base class keeps the root view and sizes its observer table from _localFieldCount before
    // any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearCode = clearCode;
    this.etForwardCount = etForwardCount;
    this.etNumber = etNumber;
    this.etPid = etPid;
    this.etSeq = etSeq;
    this.matchCode = matchCode;
    this.seekBrightness = seekBrightness;
    this.seekCw = seekCw;
    this.switchFan = switchFan;
    this.switchOpen = switchOpen;
  }
}
