#!/bin/bash
# restartTomcat.sh: reinicia el Tomcat de $CATALINA_HOME
"$CATALINA_HOME/bin/shutdown.sh"
"$CATALINA_HOME/bin/startup.sh"
