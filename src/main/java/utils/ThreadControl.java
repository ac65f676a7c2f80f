package utils;

public class ThreadControl extends Thread {

	  private String para = "N"; // parametro de entrada

	  public ThreadControl(String nombre) {

	    super(nombre);      // invoca al constructor de super()

	  } // fin constructor

	  public void setPara(String para) {

	    this.para = para;

	  } // fin setPara

	  public String getPara() {

	    return this.para;

	  } // fin getPara

	  /**
	   * Polls every 500 ms until ten seconds pass or para becomes "S" through setPara; para is not
	   * volatile, so another thread's change may not be seen.
	   */
	  public void run() {
		  
	    long actual = System.currentTimeMillis();
	    long fin = actual + 10000;
		  
	    while (actual < fin && para.compareTo("S")!=0) {
	      try {
	        Thread.currentThread().sleep(500);
	        actual = System.currentTimeMillis();
	      }catch(Exception e) {

	      }

	    } // fin while

	  } // fin run

	}
