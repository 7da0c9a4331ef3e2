// Stand-in for the Vivo push SDK's action listener (not served); state 0 is success.
package com.vivo.push;

public interface IPushActionListener {
  void onStateChanged(int state);
}
