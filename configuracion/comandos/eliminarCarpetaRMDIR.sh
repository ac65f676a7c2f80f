#!/bin/bash
# eliminarCarpetaRMDIR.sh <carpeta>: la borra con su contenido
rm -rf "$1"
