#!/bin/bash
# permisosCarpeta.sh <permisos> <carpeta>
chmod -R "$1" "$2"
